/*
 * Draws one row of a lazy comment list by index. Comment entries become swipeable rows whose
 * hidden buttons depend on whether the comment is the user's own and whether it is hidden. The
 * header entry becomes the post itself: author line, a video or an image pager, body text and the
 * comment-list heading. Rows share state through the MutableState holders passed in. selectedIndex
 * decides which open rows animate shut, currentTitle receives the header's name, and the video
 * area reads player, isPlaying, playbackState and isSheetVisible. Clicks are wrapped in small
 * action objects that capture the row's item, swipe state and scope.
 */
package ai.raltelio.dearmate.compose

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.IconButton
import androidx.compose.material.SwipeableState
import androidx.compose.material.rememberSwipeableState
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.android.exoplayer2.ExoPlayer
import kotlinx.coroutines.CoroutineScope
import comment.ui.CommentItem
import app.ui.viewtype.MessageViewType

/**
 * Built with the whole list, its callbacks and the shared state; invoke takes a lazy item scope
 * and a row index and draws that one row of items.
 */
@OptIn(ExperimentalMaterialApi::class)
class SectionItemContent(
    private val items: List<CommentItem>,
    private val onItemClick: (CommentItem.CommentData?) -> Unit,
    private val changedBits: Int,
    private val selectedIndex: MutableState<Int>,
    private val currentTitle: MutableState<String>,
    private val onPlaybackRequest: (position: Int, totalDuration: Long, isPersistence: Boolean) -> Unit,
    private val player: ExoPlayer?,
    private val isPlaying: MutableState<Boolean>,
    private val playbackState: MutableState<Int>,
    private val isSheetVisible: MutableState<Boolean>,
    private val swipeStates: SnapshotStateList<SwipeableState<Int>>,
    private val scope: CoroutineScope,
    private val onChildClick: (CommentItem.ParentComment) -> Unit,
    private val onEntryClick: (CommentItem.CommentData) -> Unit,
    private val onSecondaryClick: (CommentItem.CommentData) -> Unit,
    private val onActionClick: (CommentItem.CommentData) -> Unit,
    private val onLongClick: (CommentItem.CommentData) -> Unit
) {
    @Composable
    operator fun invoke(p1: LazyItemScope, p2: Int) {
        // Only the first row gets the 9 dp top gap, so the space appears once above the list
        // rather than between rows.
        if (p2 == 0) {
            Spacer(Modifier.height(9.dp))
        }

        // items[p2] throws IndexOutOfBoundsException for an index outside the list, so callers
        // must pass indices below items.size.
        val item = items[p2]
        // Each row remembers its own swipe state at this call site, starting at anchor 0; the
        // reset below always animates back to this same anchor.
        val swipeState = rememberSwipeableState(0)

        // Only rows that are not the selected one and are swiped open trigger the reset
        val shouldReset = selectedIndex.value != p2 && swipeState.currentValue != 0

        // Keyed on shouldReset, so the effect restarts whenever it flips either way, and only a run
        // with shouldReset true animates the row back to anchor 0.
        LaunchedEffect(shouldReset) {
            if (shouldReset) {
                swipeState.animateTo(0)
            }
        }

        // Child and Parent share the swipe row and Header draws the post. Any other view type
        // draws nothing beyond the optional top spacer.
        when(item.viewType()) {
            MessageViewType.Child, MessageViewType.Parent -> {
                // The cast assumes every Child or Parent entry is a CommentData; any other subtype
                // would throw ClassCastException here.
                val data = item as CommentItem.CommentData

                // Every type other than Parent (here, Child) gets 60 dp of start padding against
                // 20 dp for Parent, so Child rows sit indented under Parent rows.
                Box(Modifier.padding(start = if (item.viewType() != MessageViewType.Parent) 60.dp else 20.dp)) {
                    // 76 and 20 go in as buttonSize and iconSize. The second button is enabled
                    // only on the user's own comments that aren't hidden, and the third only on
                    // others' comments that aren't hidden, so the two are never both true. Swiping
                    // itself is enabled only while the comment isn't hidden. For example, isMine =
                    // true and isHidden = false gives isSecond true, isThird false and swiping on,
                    // while isHidden = true turns all three off.
                    SwipeableCommentItem(
                        swipeState,
                        p2,
                        76,
                        20,
                        swipeButtonData = HiddenButtonData(
                            isSecond = data.isMyComment() && !data.isPublicUnVisible() && data.isPublicVisible(),
                            isThird = !data.isMyComment() && !data.isPublicUnVisible() && data.isPublicVisible()
                        ),
                        swipeEnded = !data.isPublicUnVisible(),
                        onTap = DispatchItemClickAction(item, swipeState, onChildClick, scope),
                        onPlayPause = ItemSelectAction(item, swipeState, onEntryClick, scope),
                        onSeek = ScrollToPageAction(item, swipeState, onSecondaryClick, scope),
                        collectData = remember(swipeStates, selectedIndex) {
                            // Remembered on swipeStates and selectedIndex, so one collector
                            // instance is kept across recompositions and is rebuilt only when
                            // either holder object changes.
                            CollectPageStateAction(swipeStates, selectedIndex)
                        },
                        content = SwipeRevealButtonsContent(item, onItemClick, onActionClick, onLongClick, onPlaybackRequest)
                    )
                }
            }
            MessageViewType.Header -> {
                val header = item as CommentItem.HeaderItem
                // This is written during composition, so every time the header row composes,
                // currentTitle is set again to the header's name.
                currentTitle.value = header.title

                Box(Modifier) {
                    // onPlaybackRequest is handed to HeaderClickAction, which calls it with the
                    // header mate's id, 0L and false. Remembering on both values builds a new
                    // action only when the callback or the item changes.
                    ContentHeader(
                        header.headline,
                        header.title,
                        header.caption,
                        remember(onPlaybackRequest, item) { HeaderClickAction(onPlaybackRequest, item) }
                    )
                }

                Spacer(Modifier.height(8.dp))

                // Only the image URLs are kept, as plain strings for the pager.
                val images = header.images.map { it.url }

                val videoUrl = header.videoUrl

                // A non-empty video URL takes precedence over images. The pager is drawn only when
                // there is no video URL and at least one image; with neither, nothing is drawn
                // between the two spacers.
                if (!videoUrl.isNullOrEmpty()) {
                    Box(Modifier) {
                        Box(Modifier, contentAlignment = Alignment.Center) {
                            AndroidView(
                                factory = PlayerViewFactory(player),
                                modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth().wrapContentHeight()
                                    .clip(RoundedCornerShape(4.dp))
                            )
                            // The large play image shows when a player exists and neither
                            // player.isPlaying nor isPlaying is true; tapping it runs
                            // ShowDialogAction with the player and isPlaying. Otherwise, if
                            // playbackState holds 4, a tinted icon runs StopTimerAction. In every
                            // other case no overlay is drawn. A null player skips straight to the
                            // playbackState check.
                            if (player != null && !player.isPlaying && !isPlaying.value) {
                                Image(
                                    painterResource(2131230952),
                                    "play icon",
                                    Modifier.clickable(onClick = ShowDialogAction(player, isPlaying)).size(56.dp)
                                )
                            } else if (playbackState.value == 4) {
                                Icon(
                                    painterResource(2131231133),
                                    "play icon",
                                    Modifier.clickable(onClick = StopTimerAction(player)).size(56.dp),
                                    tint = colorResource(2131100368)
                                )
                            }
                        }
                        // The outer Box stacks its children, so this box lies over the video's
                        // bottom-start corner with the same 20 dp inset. It holds a button whose
                        // click and icon both take isSheetVisible.
                        Box(
                            Modifier.padding(horizontal = 20.dp).fillMaxWidth().wrapContentHeight(),
                            contentAlignment = Alignment.BottomStart
                        ) {
                            IconButton(
                                onClick = MuteToggleLambda(player, isSheetVisible),
                                content = MuteIconLambda(isSheetVisible)
                            )
                        }
                    }
                } else if (images.isNotEmpty()) {
                    ScrollableImage(images)
                }

                Spacer(Modifier.height(12.dp))

                Text(
                    text = header.body,
                    modifier = Modifier.padding(horizontal = 20.dp),
                    color = colorResource(2131100346),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily(Font(2131296257)),
                    overflow = TextOverflow.Ellipsis
                )

                Spacer(Modifier.height(13.dp))

                // Divider line
                Box(Modifier.background(colorResource(2131100356), RectangleShape).height(1.dp).fillMaxWidth())

                CommentListHeader()

                Spacer(Modifier.height(16.dp))

                // The post-level comment box receives the same onItemClick that the comment rows'
                // content is built with.
                CommentActions(onItemClick)

                Spacer(Modifier.height(12.dp))
            }
            else -> {}
        }
    }

}

// The swipe row of one comment: the comment's reveal buttons (reply, select, page) under the
// comment row, every opened row's state collected by collectData.
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun SwipeableCommentItem(
    state: SwipeableState<Int>, index: Int, buttonSize: Int, iconSize: Int, swipeButtonData: HiddenButtonData,
    swipeEnded: Boolean, onTap: () -> Unit, onPlayPause: () -> Unit, onSeek: () -> Unit,
    collectData: (Int, SwipeableState<Int>) -> Unit, content: SwipeRevealButtonsContent
) {
    // Only renames parameters. onTap, onPlayPause and onSeek become the first, second and third
    // button clicks, collectData becomes onSwipe and swipeEnded becomes isEnabled. content is
    // invoked inside the trailing lambda.
    SwipeToRevealButtonsScreen(state = state, index = index, buttonSize = buttonSize, iconSize = iconSize,
        hiddenButtonData = swipeButtonData, isEnabled = swipeEnded, onClickFirstBtn = onTap,
        onClickSecondBtn = onPlayPause, onClickThirdBtn = onSeek, onSwipe = collectData) { content() }
}

// The post's header row: the writer's image, name and time; a tap on it reports the writer.
@Composable
private fun ContentHeader(headline: String, title: String, caption: String, onClick: () -> Unit) {
    // The image and both texts form one click target, inset 20 dp on each side.
    Row(modifier = Modifier.padding(horizontal = 20.dp).clickable(onClick = onClick), verticalAlignment = Alignment.CenterVertically) {
        // The headline string is used as the image request's data and cropped into a 32 dp circle.
        AsyncImage(model = ImageRequest.Builder(LocalContext.current).data(headline).build(), contentDescription = "profile img",
            modifier = Modifier.size(32.dp).clip(CircleShape), contentScale = ContentScale.Crop)
        Spacer(Modifier.width(8.dp))
        // The name is cut to one line with an ellipsis. The caption after it is also one line but
        // uses the default overflow, which clips.
        Text(text = title, color = colorResource(2131100346), fontSize = 14.sp, fontWeight = FontWeight.SemiBold,
            fontFamily = FontFamily(Font(2131296259)), maxLines = 1, overflow = TextOverflow.Ellipsis)
        Spacer(Modifier.width(6.dp))
        Text(text = caption, color = colorResource(2131100354), fontSize = 12.sp, fontWeight = FontWeight.Medium,
            fontFamily = FontFamily(Font(2131296257)), maxLines = 1)
    }
}

// Reports the header's mate as a profile tap (mate id, no user id, not a user).
private class HeaderClickAction(private val onProfileClick: (Int, Long, Boolean) -> Unit, private val item: CommentItem) : () -> Unit {
    /**
     * The cast runs on every tap, so this action must be built only with a HeaderItem, as the
     * Header branch does.
     */
    override fun invoke() = onProfileClick((item as CommentItem.HeaderItem).mate.id, 0L, false)
}

// The post's images side by side in a pager.
@Composable
private fun ScrollableImage(images: List<String>) {
    // pageCount reads images.size through the lambda. The caller composes this only with a
    // non-empty list. Each page loads its URL at full width, scaled to fill that width.
    HorizontalPager(state = rememberPagerState(pageCount = { images.size }), modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth()) { page ->
        AsyncImage(model = ImageRequest.Builder(LocalContext.current).data(images[page]).build(), contentDescription = "content img",
            modifier = Modifier.fillMaxWidth().clip(RoundedCornerShape(4.dp)), contentScale = ContentScale.FillWidth)
    }
}

/**
 * A fixed heading drawn with 16 dp top padding, placed right after the divider in the header row.
 */
@Composable
private fun CommentListHeader() {
    Text(text = "\ub313\uae00", modifier = Modifier.padding(start = 20.dp, top = 16.dp), color = colorResource(2131100346),
        fontSize = 16.sp, fontWeight = FontWeight.Bold, fontFamily = FontFamily(Font(2131296256)))
}

// The box that starts a comment on the post itself (no comment targeted).
@Composable
private fun CommentActions(onReplyClick: (CommentItem.CommentData?) -> Unit) = EmptyRepliesPlaceholder(onReplyClick = onReplyClick)

// The row reads the list entries under these names.
private fun CommentItem.viewType() = getViewType()
private fun CommentItem.CommentData.isMyComment() = isMine
private fun CommentItem.CommentData.isPublicUnVisible() = isHidden
/**
 * isPublicVisible is the exact negation of isPublicUnVisible, so the !isPublicUnVisible() &&
 * isPublicVisible() tests above both reduce to !isHidden.
 */
private fun CommentItem.CommentData.isPublicVisible() = !isHidden
/**
 * headline feeds the profile image request, title the bold name and caption the smaller text
 * beside it.
 */
private val CommentItem.HeaderItem.headline: String get() = profile
private val CommentItem.HeaderItem.title: String get() = name
private val CommentItem.HeaderItem.caption: String get() = time
private val CommentItem.HeaderItem.body: String get() = content
private val comment.ui.ContentImageUiModel.url: String get() = image
