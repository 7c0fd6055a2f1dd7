/*
 * Renders a post's detail screen: a title bar, a pull-to-refresh list holding the post header and
 * its comments, an optional video player, and a bottom bar with like, comment and bookmark
 * actions. FeedDetailContent collects the comment list from a StateFlow and draws nothing until it
 * is non-null. It takes the video URL from the first header item, builds one ExoPlayer for it,
 * pauses and resumes that player with the lifecycle, and releases it when the screen leaves
 * composition. SwipeToRevealButtonsScreen slides a row's content aside to expose up to three
 * buttons, and the swipe states are gathered in one list so a background tap can close them all.
 * CommentItem, StatusLabel, ActionIcon, ReactionCounter and TitleBar draw from their arguments and
 * forward clicks to the callbacks passed in.
 */
package ai.raltelio.dearmate.compose

import android.net.Uri
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxScope
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.FractionalThreshold
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Scaffold
import androidx.compose.material.SwipeableState
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.material.swipeable
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshotFlow
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.text.withStyle
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import coil.compose.AsyncImage
import coil.request.ImageRequest
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.Player
import comment.ui.CommentItem
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.model.Content as PostContent
import format.formatCount

/**
 * Info strip showing the same badge drawable that CommentItem puts beside non-user names, followed
 * by a fixed notice text in 11sp type. It takes no parameters, so its content never changes.
 */
@Composable
fun HiddenCommentNotice() {
    Row(
        modifier = Modifier
            .background(colorResource(id = 2131099705), RectangleShape)
            .padding(start = 16.dp, end = 20.dp)
            .padding(vertical = 6.dp),
    ) {
        // The Row aligns children to the top, so the 3dp top padding lowers the 12dp icon until it
        // sits roughly level with the text's 16sp first line.
        Image(painter = painterResource(id = 2131231180), contentDescription = "",
            modifier = Modifier.padding(top = 3.dp).size(12.dp))
        Spacer(modifier = Modifier.width(4.dp))
        Text(text = "\ud45c\uc2dc\uac00 \ub418\uc5b4\uc788\ub294 \ub313\uae00\uc740 \uc778\uacf5\uc9c0\ub2a5\uc774 \uc9c1\uc811 \uc0dd\uc131\ud558\ub294 \uac83\uc73c\ub85c, \ub0b4\uc6a9\uc758 \uc9c4\uc2e4\uc131, \uc815\ud655\uc131 \ub4f1\uc774 \ubcf4\uc99d\ub418\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.",
            color = colorResource(id = 2131099751), fontSize = 11.sp, fontWeight = FontWeight.Medium,
            fontFamily = FontFamily(Font(2131296257)), lineHeight = 16.sp, overflow = TextOverflow.Ellipsis)
    }
}

/**
 * Every callback is only forwarded. Like, comment and bookmark go to the bottom bar, the comment
 * callbacks go to the list content, and pullToRefresh runs when the list is pulled. From detail,
 * only the bar's counts and selected flags are used; everything else on screen comes from
 * commentsFlow.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable fun FeedDetailContent(detail: PostContent, commentsFlow: StateFlow<List<CommentItem>?>, onClickBackKey: () -> Unit, onClickLike: () -> Unit,
                                  onClickComments: () -> Unit, onClickBookMark: () -> Unit, onProfileClick: (Int, Long, Boolean) -> Unit,
                                  onReplyClick: (CommentItem.CommentData?) -> Unit, onLikeClick: (CommentItem.CommentData) -> Unit, onDislikeClick: (CommentItem.CommentData) -> Unit,
                                  onEditClick: (CommentItem.ParentComment) -> Unit, onDeleteClick: (CommentItem.CommentData) -> Unit,
                                  onReportClick: (CommentItem.CommentData) -> Unit, pullToRefresh: () -> Unit) {
    // Declared above the null check and saveable. The lifecycle observer sets it on pause and
    // reads it on resume, so playback that was running at pause time restarts, and the flag
    // survives activity recreation.
    val wasPlaying = rememberSaveable { mutableStateOf(false) }
    // Recomposes on every emission. While the value is null nothing at all is drawn, not even the
    // title bar. An empty list still draws the screen, with only the placeholder row and the
    // bottom bar.
    val commentsList by commentsFlow.collectAsState()

    commentsList?.let { comments ->
        val title = rememberSaveable { mutableStateOf("") }

        Scaffold(topBar = {
            Column {
                TitleBar(title = title.value, onClickBack = onClickBackKey)
                // 1dp divider under the title bar, using the same colour resource as the line
                // above the bottom bar.
                Box(modifier = Modifier.fillMaxWidth().height(1.dp).background(colorResource(id = 2131100356)))
            }
        }) { paddingValues ->
            Column(modifier = Modifier.padding(paddingValues)) {
                var isRefreshing by remember { mutableStateOf(false) }
                val scope = rememberCoroutineScope()
                // onRefresh launches a coroutine in this composition's scope. It raises
                // isRefreshing, calls pullToRefresh, then clears the flag; both the indicator and
                // the pull state read that flag.
                val pullRefreshState = rememberPullRefreshState(refreshing = isRefreshing, onRefresh = {
                    scope.launch {
                        isRefreshing = true
                        pullToRefresh()
                        isRefreshing = false
                    }
                })
                val openedItemIndex = remember { mutableStateOf<Int?>(null) }
                // Every row's swipe state is collected here, so the background tap can close all of
                // them.
                val swipeStates = remember { SnapshotStateList<SwipeableState<Int>>() }

                // Clicks use a new interaction source and no indication, so the tap leaves no
                // ripple. animateTo(0) moves each state to the closed anchor defined in
                // SwipeToRevealButtonsScreen.
                Box(
                    modifier = Modifier
                        .pullRefresh(pullRefreshState)
                        .clickable(interactionSource = MutableInteractionSource(), indication = null) {
                            // Tapping the screen closes every revealed comment
                            scope.launch { swipeStates.forEach { it.animateTo(0) } }
                        }
                ) {
                    // Only the first HeaderItem is examined. If there is none, or its videoUrl is
                    // null, no player is built and every player call below becomes a no-op through
                    // the safe calls. firstOrNull yields a HeaderItem or null, so the nullable
                    // cast always matches.
                    val videoUrl = (comments.firstOrNull { it is CommentItem.HeaderItem } as CommentItem.HeaderItem?)?.videoUrl
                    val context = LocalContext.current
                    val player = if (videoUrl == null) {
                        null
                    } else {
                        // remember has no key, so the player is built and prepared once, when this
                        // branch first composes, and is kept while the branch stays composed. A
                        // later change of videoUrl does not swap the media item.
                        remember {
                            ExoPlayer.Builder(context).build().apply {
                                setMediaItem(MediaItem.Builder().setUri(Uri.parse(videoUrl)).build())
                                prepare()
                            }
                        }
                    }

                    // Saved position in milliseconds. It is saveable, so it outlives recreation
                    // along with wasPlaying.
                    val playbackPosition = rememberSaveable { mutableStateOf(0L) }
                    val lifecycle = LocalLifecycleOwner.current.lifecycle
                    // Keyed on the lifecycle only. The observer is added once per lifecycle owner
                    // and removed when this leaves composition or the owner changes.
                    DisposableEffect(lifecycle) {
                        val observer = LifecycleEventObserver { _, event ->
                            when (event) {
                                Lifecycle.Event.ON_PAUSE -> {
                                    // The play flag and position are captured before pause() runs,
                                    // because pausing would make isPlaying false. With a null
                                    // player they record false and 0.
                                    wasPlaying.value = player?.isPlaying == true
                                    playbackPosition.value = player?.currentPosition ?: 0L
                                    player?.pause()
                                }
                                Lifecycle.Event.ON_RESUME -> {
                                    // Seeks back to the saved position, but restarts playback only
                                    // if the video was playing at pause, so a video the user had
                                    // paused stays paused.
                                    player?.seekTo(playbackPosition.value)
                                    if (wasPlaying.value) player?.play()
                                }
                                else -> Unit
                            }
                        }
                        lifecycle.addObserver(observer)
                        onDispose { lifecycle.removeObserver(observer) }
                    }

                    val isVideoEnded = rememberSaveable { mutableStateOf(false) }
                    // Mirrors the player's last reported playback state and is passed into the
                    // list content. It stays STATE_IDLE until the first callback arrives.
                    val videoState = remember { mutableStateOf(Player.STATE_IDLE) }
                    // Row-level state shared with the list content: openedRow starts at -1, and
                    // isStarted and isMuted start false. Unlike the saveable values above, plain
                    // remember resets all three on recreation.
                    val (openedRow, isStarted, isMuted) = remember { Triple(mutableStateOf(-1), mutableStateOf(false), mutableStateOf(false)) }
                    // Keyed on the player. When this leaves composition, or the player instance
                    // changes, the listener is removed and that player is released. This effect is
                    // the only place here that calls release.
                    DisposableEffect(player) {
                        val listener = object : Player.Listener {
                            override fun onPlaybackStateChanged(playbackState: Int) {
                                isVideoEnded.value = playbackState == Player.STATE_ENDED
                                videoState.value = playbackState
                            }
                        }
                        player?.addListener(listener)
                        onDispose {
                            player?.removeListener(listener)
                            player?.release()
                        }
                    }

                    // The bottom bar is drawn over the list in the same Box. The bar is about 55dp
                    // tall (a 1dp line, two 15dp spacers and 24dp icons), so the 80dp bottom
                    // padding keeps the last rows from sitting under it.
                    LazyColumn(modifier = Modifier.padding(bottom = 80.dp)) {
                        // The content's header row (its title, images or video, text) and the comment rows, which
                        // reveal delete on one's own comments and report on others'.
                        EmotionSymbolsContent(comments, onReplyClick, 0, openedRow, title, onProfileClick, player, isStarted, videoState,
                            isMuted, swipeStates, scope, onEditClick, onDeleteClick, onReportClick, onLikeClick, onDislikeClick)(this)
                        // The placeholder is always the last list item, after any comments.
                        // Tapping it calls onReplyClick with null instead of a comment.
                        item {
                            EmptyRepliesPlaceholder(onReplyClick = onReplyClick)
                        }
                    }

                    // Drawn after the list, so it appears over the list at the top centre.
                    PullRefreshIndicator(refreshing = isRefreshing, state = pullRefreshState,
                        modifier = Modifier.align(Alignment.TopCenter))

                    // Bottom action bar
                    Column(modifier = Modifier.fillMaxSize(), verticalArrangement = Arrangement.Bottom) {
                        Box(modifier = Modifier.fillMaxWidth().height(1.dp).background(colorResource(id = 2131100356)))
                        Spacer(modifier = Modifier.height(15.dp))
                        Row(modifier = Modifier.padding(horizontal = 20.dp)) {
                            // formatCount turns the raw counts into labels. The like icon swaps to
                            // its selected drawable when detail.isLike is true.
                            ActionIcon(iconRes = 2131230951, selectedIconRes = 2131231091, label = formatCount(detail.likeCount),
                                selected = detail.isLike, onClick = onClickLike)
                            Spacer(modifier = Modifier.width(14.dp))
                            // Both drawables are the same and selected is false, so the comment
                            // icon never changes; only its count label does.
                            ActionIcon(iconRes = 2131230948, selectedIconRes = 2131230948, label = formatCount(detail.commentCount),
                                selected = false, onClick = onClickComments)
                            // The weighted box pushes the bookmark to the row's end. The bookmark
                            // gets no label, so ActionIcon draws only its icon.
                            Box(modifier = Modifier.weight(1f))
                            ActionIcon(iconRes = 2131231058, selectedIconRes = 2131231056, selected = detail.isBookmark,
                                onClick = onClickBookMark)
                        }
                        Spacer(modifier = Modifier.height(15.dp))
                    }
                }
            }
        }
    }
}

/**
 * Draws one comment row: a 40dp avatar column, then a name line, the content with an optional
 * mention prefix, and a like, dislike and reply line. minHeight is read as dp. Each callback
 * receives this same item. Profile taps pass the sender type, id and user flag from the extension
 * getters at the bottom of this file.
 */
@Composable fun CommentItem(modifier: Modifier = Modifier, item: CommentItem.CommentData, minHeight: Int, onReplyClick: (CommentItem.CommentData) -> Unit, onLikeClick: (CommentItem.CommentData) -> Unit,
                                     onDislikeClick: (CommentItem.CommentData) -> Unit, onProfileClick: (Int, Long, Boolean) -> Unit) {
    Row(
        modifier = modifier.fillMaxWidth().heightIn(min = minHeight.dp).background(colorResource(id = 2131100368)).padding(top = 8.dp),
    ) {

        // The default profile image where the writer has none, else the writer's loaded image
        Box(modifier = Modifier.width(40.dp)) {
            // An empty profile string selects the bundled default image. Any other string is
            // handed to Coil as the image data to load.
            if (item.getProfileImage().isEmpty()) Image(painter = painterResource(id = 2131231281), contentDescription = "profile img",
                modifier = Modifier.clickable { onProfileClick(item.getSenderType(), item.getSenderId(), item.isUser()) }
                    .size(32.dp).clip(CircleShape),
                contentScale = ContentScale.Crop)
            // Both images carry the same click handler.
            else AsyncImage(model = ImageRequest.Builder(LocalContext.current).data(item.getProfileImage()).build(),
                contentDescription = "chatbot img",
                modifier = Modifier.clickable { onProfileClick(item.getSenderType(), item.getSenderId(), item.isUser()) }
                    .size(32.dp).clip(CircleShape),
                contentScale = ContentScale.Crop)
        }

        Column {
            Row(modifier = Modifier.height(20.dp), verticalAlignment = Alignment.CenterVertically) {
                Text(text = item.getName().toString(), color = colorResource(id = 2131100346), fontSize = 14.sp,
                    fontWeight = FontWeight.SemiBold, fontFamily = FontFamily(Font(2131296259)), letterSpacing = (-0.06).sp,
                    lineHeight = 20.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)

                // Badge for comments not written by a user
                if (!item.isUser()) {
                    Spacer(modifier = Modifier.width(2.dp))
                    Image(painter = painterResource(id = 2131231180), contentDescription = "", modifier = Modifier.size(12.dp))
                }

                Spacer(modifier = Modifier.width(6.dp))
                Text(text = item.getDate(), color = colorResource(id = 2131100354), fontSize = 12.sp,
                    fontWeight = FontWeight.Medium, fontFamily = FontFamily(Font(2131296257)),
                    lineHeight = 18.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
            }

            Spacer(modifier = Modifier.height(4.dp))

            // Colour applied only to the "@name " prefix, not to the comment text.
            val mentionStyle = SpanStyle(color = colorResource(id = 2131099826))
            // Content prefixed with the mentioned user's or mate's name; stays empty when there is no mention
            var contentText = buildAnnotatedString {
                // Type "user" takes the mentioned user's nickname, "mate" takes the mentioned
                // mate's name, and anything else gives no name. For type "user" with nickname
                // "abc" and content "hi", the text is a coloured "@abc " followed by "hi". With no
                // name the builder stays empty and the fallback below applies.
                val mentionName = when (item.getMentionType()) {
                    "user" -> item.getMentionedUser()?.nickname
                    "mate" -> item.getMentionedMate()?.name
                    else -> null
                }
                if (mentionName != null) {
                    withStyle(mentionStyle) {
                        append("@$mentionName ")
                    }
                    append(item.getContent())
                }
            }
            LaunchedEffect(item.getContent()) {
                contentText = buildAnnotatedString {
                    val mentionName = when (item.getMentionType()) {
                        "user" -> item.getMentionedUser()?.nickname
                        "mate" -> item.getMentionedMate()?.name
                        else -> null
                    }
                    if (mentionName != null) {
                        withStyle(mentionStyle) {
                            append("@$mentionName ")
                        }
                        append(item.getContent())
                    }
                }
            }

            // ifEmpty substitutes the plain content when no mention prefix was built. Hidden
            // comments use the same grey resource as the date; all others use the name colour.
            Text(text = contentText.ifEmpty { buildAnnotatedString { append(item.getContent().toString()) } },
                modifier = Modifier.padding(end = 20.dp),
                color = colorResource(id = if (item.isDeleted()) 2131100354 else 2131100346), fontSize = 14.sp,
                fontWeight = FontWeight.Medium, fontFamily = FontFamily(Font(2131296257)), letterSpacing = (-0.14).sp,
                lineHeight = 20.sp, overflow = TextOverflow.Ellipsis)

            Spacer(modifier = Modifier.height(4.dp))

            Row {
                // Shown as selected only when liked and not disliked. If both flags are set,
                // neither label shows its icon or highlight.
                StatusLabel(iconRes = 2131231181, text = item.getLikeText(), selected = item.isLiked() && !item.isDisliked(),
                    onClick = { onLikeClick(item) })
                Spacer(modifier = Modifier.width(12.dp))
                // The dislike label is a fixed string resource, not a count.
                StatusLabel(iconRes = 2131231182, text = stringResource(id = 2131886368), selected = item.isDisliked() && !item.isLiked(),
                    onClick = { onDislikeClick(item) })
                Spacer(modifier = Modifier.width(12.dp))
                // Only the text is clickable, and it passes this item to onReplyClick.
                Text(text = stringResource(id = 2131886370), modifier = Modifier.clickable { onReplyClick(item) },
                    color = colorResource(id = 2131100352), fontSize = 12.sp, fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily(Font(2131296257)), letterSpacing = (-0.14).sp, lineHeight = 18.sp,
                    overflow = TextOverflow.Ellipsis)
            }

            Spacer(modifier = Modifier.height(2.dp))
        }
    }

}

/**
 * A square box of buttonSize dp in the given background colour, with an IconButton centred in it.
 * The icon is tinted with the same colour resource that CommentItem uses as its row background.
 */
@Composable fun ReactionCounter(bgColorResId: Int, icon: Triple<Boolean, Int, Int>, buttonSize: Int, iconSize: Int, onClick: () -> Unit) {
    Box(
        modifier = Modifier.size(buttonSize.dp).background(colorResource(id = bgColorResId)),
        contentAlignment = Alignment.Center,
    ) {
        IconButton(onClick = onClick, modifier = Modifier) {
            // Triple: selected flag, selected icon, default icon
            Icon(painter = painterResource(id = if (icon.first) icon.second else icon.third), contentDescription = "",
                modifier = Modifier.size(iconSize.dp), tint = colorResource(id = 2131100368))
        }
    }
}

/**
 * Only the 24dp icon is clickable, not the label. A null or empty label drops both the label and
 * its 12dp spacer. Each icon has 15dp start padding, so with the bar's 20dp padding the first icon
 * sits 35dp from the edge.
 */
@Composable fun ActionIcon(iconRes: Int, selectedIconRes: Int, label: String? = null, selected: Boolean, onClick: () -> Unit) {
    Row(
        modifier = Modifier.padding(start = 15.dp),
    ) {
        Image(painter = painterResource(id = if (selected) selectedIconRes else iconRes), contentDescription = "",
            modifier = Modifier.size(24.dp).clickable { onClick() })

        if (!label.isNullOrEmpty()) {
            Spacer(modifier = Modifier.width(12.dp))
            Text(
                text = label,
                color = colorResource(id = 2131100354),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(2131296256)),
                textAlign = TextAlign.Center,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

/**
 * Emits straight into the caller's Row, with no container of its own. When selected, a 12dp icon
 * in a 16dp-high box plus a 3dp gap come before the text, and the text changes colour. When not
 * selected, the text appears alone. Only the text is clickable.
 */
@Composable fun StatusLabel(iconRes: Int, text: String, selected: Boolean, onClick: () -> Unit) {
    if (selected) {
        Box(modifier = Modifier.height(16.dp), contentAlignment = Alignment.CenterStart) {
            Image(painter = painterResource(id = iconRes), contentDescription = "", modifier = Modifier.size(12.dp))
        }
        Spacer(modifier = Modifier.width(3.dp))
    }

    Text(
        text = text,
        modifier = Modifier.clickable { onClick() },
        color = colorResource(id = if (selected) 2131099654 else 2131100352),
        fontSize = 12.sp,
        fontWeight = FontWeight.Medium,
        fontFamily = FontFamily(Font(2131296257)),
        letterSpacing = (-0.14).sp,
        lineHeight = 18.sp,
        overflow = TextOverflow.Ellipsis,
    )
}

/**
 * The whole 48dp row is clickable and sends null to onReplyClick. Border and background share a
 * 10dp corner shape, so the fill follows the rounded outline.
 */
@Composable fun EmptyRepliesPlaceholder(onReplyClick: (CommentItem.CommentData?) -> Unit) {
    Row(
        modifier = Modifier
            .height(48.dp)
            .padding(horizontal = 20.dp)
            .fillMaxWidth()
            .border(1.dp, colorResource(id = 2131099650), RoundedCornerShape(10.dp))
            .background(colorResource(id = 2131100368), RoundedCornerShape(10.dp))
            .clickable { onReplyClick(null) },
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Text(text = "\uba54\uc774\ud2b8\uac00 \uc0dd\uc131\ud55c \ub300\ub313\uae00\uc744 \ubc1b\uc544\ubcf4\uc138\uc694.",
            modifier = Modifier.padding(start = 14.dp), color = colorResource(id = 2131100352), fontSize = 14.sp,
            fontWeight = FontWeight.Medium, fontFamily = FontFamily(Font(2131296257)), lineHeight = 20.sp,
            overflow = TextOverflow.Ellipsis)

        // The weighted box pushes the 59x32dp button label to the row's end.
        Box(modifier = Modifier.weight(1f))

        Box(
            modifier = Modifier.padding(end = 8.dp).height(32.dp).width(59.dp)
                .background(colorResource(id = 2131100356), RoundedCornerShape(6.dp)),
            contentAlignment = Alignment.Center,
        ) {
            Text(text = stringResource(id = 2131886359), color = colorResource(id = 2131100354), fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold, fontFamily = FontFamily(Font(2131296259)), letterSpacing = (-0.06).sp,
                lineHeight = 24.sp, overflow = TextOverflow.Ellipsis, maxLines = 1)
        }
    }
}

/**
 * Draws a row of up to three hidden buttons at the top end of a Box, with the content drawn over
 * them; dragging the content left by the reveal width exposes the buttons. The caller owns state,
 * so it can close the row itself, as FeedDetailContent does with animateTo(0). Anchor value 0
 * means closed and 1 means open.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable fun SwipeToRevealButtonsScreen(state: SwipeableState<Int>, index: Int, buttonSize: Int, iconSize: Int = 20, hiddenButtonData: HiddenButtonData, isEnabled: Boolean = true,
                                           onClickFirstBtn: () -> Unit, onClickSecondBtn: () -> Unit, onClickThirdBtn: () -> Unit,
                                           onSwipe: (Int, SwipeableState<Int>) -> Unit, content: @Composable BoxScope.() -> Unit) {
    // The order of the flags matches the first, second and third buttons. Only flags that are true
    // count toward the reveal width.
    val items = listOf(hiddenButtonData.isFirst, hiddenButtonData.isSecond, hiddenButtonData.isThird)
    val visibleCount = items.count { it }
    // Width that the content slides to reveal the visible buttons
    val revealWidth = with(LocalDensity.current) { (visibleCount * buttonSize).dp.toPx() }

    // snapshotFlow emits the current value once and then each distinct change. So onSwipe runs
    // with this row's index on the first composition, and again each time the row settles closed
    // or open. A new state object restarts the collection.
    LaunchedEffect(state) {
        snapshotFlow { state.currentValue }.collect { onSwipe(index, state) }
    }

    // Read during composition, so the row recomposes when it settles. The button click lambdas
    // capture the value from that pass.
    val isOpened = state.currentValue == 1
    // 0px maps to closed (0) and -revealWidth px maps to open (1). With FractionalThreshold(0.3f),
    // a drag past 30% of the gap (33.6dp of a 112dp reveal) settles at the other anchor on
    // release, unless a fast fling decides first.
    val anchors = mapOf(0f to 0, -revealWidth to 1)

    Box(
        modifier = Modifier.fillMaxWidth().swipeable(state = state, anchors = anchors, orientation = Orientation.Horizontal,
            thresholds = { _, _ -> FractionalThreshold(0.3f) }),
        contentAlignment = Alignment.TopEnd,
    ) {
        // The buttons are laid out first, so the content drawn later in the same Box covers them
        // until it slides away. TopEnd alignment keeps them at the right edge.
        Row {
            // Buttons only react while revealed
            if (items[0]) {
                ReactionCounter(bgColorResId = hiddenButtonData.firstBgColorResId, icon = hiddenButtonData.firstIcon,
                    buttonSize = buttonSize, iconSize = iconSize, onClick = { if (isOpened) onClickFirstBtn() })
            }

            if (items[1]) {
                ReactionCounter(bgColorResId = hiddenButtonData.secondBgColorResId, icon = hiddenButtonData.secondIcon,
                    buttonSize = buttonSize, iconSize = iconSize, onClick = { if (isOpened) onClickSecondBtn() })
            }

            // Passes the single icon id as both the selected and default icon, so the third button
            // always shows that one drawable.
            if (items[2]) {
                ReactionCounter(bgColorResId = hiddenButtonData.thirdBgColorResId,
                    icon = Triple(true, hiddenButtonData.thirdIconResId, hiddenButtonData.thirdIconResId),
                    buttonSize = buttonSize, iconSize = iconSize, onClick = { if (isOpened) onClickThirdBtn() })
            }
        }

        Box(
            modifier = if (isEnabled && revealWidth != 0f) {
                Modifier.offset { IntOffset(state.offset.value.toInt(), 0) }
            } else {
                Modifier
            }
        ) {
            content()
        }
    }
}

/**
 * Two full-width rows overlap in a 60dp Box. One holds the back icon 20dp from the start; the
 * other centres the title across the whole width, so the title is centred on the screen and not in
 * the space after the icon.
 */
@Composable fun TitleBar(title: String, onClickBack: () -> Unit) {
    Box(modifier = Modifier.fillMaxWidth().height(60.dp), contentAlignment = Alignment.CenterStart) {
        Row(modifier = Modifier.fillMaxWidth()) {
            Spacer(modifier = Modifier.width(20.dp))
            Icon(painter = painterResource(id = 2131230945), contentDescription = "",
                modifier = Modifier.size(28.dp).clickable { onClickBack() }, tint = colorResource(id = 2131100355))
        }

        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
            Text(text = title, modifier = Modifier.padding(horizontal = 20.dp), color = colorResource(id = 2131100346),
                fontSize = 18.sp, fontWeight = FontWeight.Medium, fontFamily = FontFamily(Font(2131296257)),
                lineHeight = 32.sp, overflow = TextOverflow.Ellipsis)
        }
    }
}

// CommentData read in the form this row reads it: the sender is (mate id or 0, user id, is user),
// a hidden comment shows as deleted.
private fun CommentItem.CommentData.getSenderType(): Int = mateId ?: 0
private fun CommentItem.CommentData.getSenderId(): Long = userId
private fun CommentItem.CommentData.isUser(): Boolean = isUser
private fun CommentItem.CommentData.getProfileImage(): String = profile
private fun CommentItem.CommentData.getName(): CharSequence = name
private fun CommentItem.CommentData.getDate(): String = time
/**
 * CommentItem matches this against "user" and "mate". A null or any other value gives no mention
 * prefix.
 */
private fun CommentItem.CommentData.getMentionType(): String? = menType
private fun CommentItem.CommentData.getMentionedUser() = menUser
private fun CommentItem.CommentData.getMentionedMate() = menMate
private fun CommentItem.CommentData.getContent(): CharSequence = content
private fun CommentItem.CommentData.isDeleted(): Boolean = isHidden
/**
 * Shown unchanged as the like label's text.
 */
private fun CommentItem.CommentData.getLikeText(): String = likeTag
/**
 * isLike and isUnlike are read as a pair. A label is marked selected only when its own flag is set
 * and the other is not.
 */
private fun CommentItem.CommentData.isLiked(): Boolean = isLike
private fun CommentItem.CommentData.isDisliked(): Boolean = isUnlike
