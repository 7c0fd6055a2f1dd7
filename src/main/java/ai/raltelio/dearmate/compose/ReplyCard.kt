/*
 * Draws one post as a column: a profile row, a clickable body with an optional first image and
 * text cut to three lines, an action row, and a 1 dp divider. The card holds no state. Flags and
 * counts come from the Content passed in, and taps only report to the caller's lambdas, so what
 * the card shows changes only when the caller supplies a new Content.
 */
package ai.raltelio.dearmate.compose

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.model.Content
import app.model.Mate
import coil.compose.AsyncImage
import coil.request.ImageRequest
import format.formatCount
import kotlinx.coroutines.flow.StateFlow

/**
 * One post of the feed list: the mate's avatar and name, the first image or nothing, the text, and
 * the like, comment and bookmark actions of the detail screen's action bar. Like and bookmark
 * report the toggled value with the mate and content ids; while isLoading the actions are ignored.
 * contentForBackKeyFlow is the feed's shared popular pair; the card itself draws nothing from it.
 */
@Composable
fun ReplyCard(
    reply: Content,
    isLoading: Boolean,
    contentForBackKeyFlow: StateFlow<Pair<String, String>?>,
    onClickFeed: () -> Unit,
    onReplayClick: (mateId: Int, messageId: Int) -> Unit,
    onLikeClick: (likes: Boolean, mateId: Int, messageId: Int) -> Unit,
    onBookmarkClick: (bookmarks: Boolean, mateId: Int, messageId: Int) -> Unit,
    onProfileClick: (mate: Mate) -> Unit,
) {
    Column(modifier = Modifier.fillMaxWidth().background(colorResource(id = 2131100368))) {
        Spacer(modifier = Modifier.height(16.dp))
        // Only this avatar-and-name row reports a profile tap, passing reply.mate; taps on the
        // body or the actions do not.
        Row(
            modifier = Modifier.padding(horizontal = 20.dp).clickable { onProfileClick(reply.mate) },
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The avatar is a 32 dp image, cropped and clipped to a circle.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(reply.mate.profileImage).build(),
                contentDescription = "mate img",
                modifier = Modifier.size(32.dp).clip(CircleShape),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.width(8.dp))
            // A long name is cut to one line with an ellipsis.
            Text(
                text = reply.mate.name, color = colorResource(id = 2131100346), fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold, fontFamily = FontFamily(Font(2131296259)),
                maxLines = 1, overflow = TextOverflow.Ellipsis
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        // The image and text share one clickable column, so a tap on either goes to onClickFeed.
        // The profile row and action row sit outside it.
        Column(modifier = Modifier.clickable { onClickFeed() }) {
            // Only the first image is shown. With no images, both the image and its 12 dp spacer
            // are skipped, and the text follows the profile row's spacer directly.
            reply.images.firstOrNull()?.let { image ->
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current).data(image).build(),
                    contentDescription = "content img",
                    modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth().height(240.dp)
                        .clip(RoundedCornerShape(4.dp)),
                    contentScale = ContentScale.Crop
                )
                Spacer(modifier = Modifier.height(12.dp))
            }
            // Text longer than three lines is cut with an ellipsis.
            Text(
                text = reply.content, modifier = Modifier.padding(horizontal = 20.dp),
                color = colorResource(id = 2131100346), fontSize = 14.sp, fontWeight = FontWeight.Medium,
                fontFamily = FontFamily(Font(2131296257)), lineHeight = 20.sp, maxLines = 3,
                overflow = TextOverflow.Ellipsis
            )
        }
        Spacer(modifier = Modifier.height(12.dp))
        // Only end padding is applied here, so nothing pushes the like icon in from the row's
        // start.
        Row(modifier = Modifier.padding(end = 20.dp)) {
            // Called with the negated flag (isLike true gives false) and ignored while isLoading.
            // The filled icon changes only when the caller passes back an updated reply.
            ActionIcon(iconRes = 2131230951, selectedIconRes = 2131231091, label = formatCount(reply.likeCount),
                selected = reply.isLike, onClick = { if (!isLoading) ToggleStateHandler(onLikeClick, reply)(!reply.isLike) })
            Spacer(modifier = Modifier.width(14.dp))
            // The comment action uses one drawable for both states and is never selected. It
            // passes the mate id and post id to onReplayClick rather than a toggle.
            ActionIcon(iconRes = 2131230948, selectedIconRes = 2131230948, label = formatCount(reply.commentCount),
                selected = false, onClick = { if (!isLoading) onReplayClick(reply.mate.id, reply.id) })
            // weight(1f) takes all the remaining width, pushing the bookmark icon to the row's
            // end.
            Box(modifier = Modifier.weight(1f))
            // The bookmark has no count label. Like the like button, it is called with the negated
            // flag and ignored while isLoading.
            ActionIcon(iconRes = 2131231058, selectedIconRes = 2131231056, selected = reply.isBookmark,
                onClick = { if (!isLoading) SwitchStateRelay(onBookmarkClick, reply)(!reply.isBookmark) })
        }
        Spacer(modifier = Modifier.height(16.dp))
        // A full-width 1 dp line separates this card from the next.
        Box(modifier = Modifier.fillMaxWidth().height(1.dp).background(colorResource(id = 2131100356)))
    }
}
