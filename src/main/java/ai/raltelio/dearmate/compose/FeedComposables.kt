/*
 * Renders a horizontally paged carousel of feed cards from a SlimCard. Each card shows a chatbot
 * header, a read-more preview of the feed text with an optional image, like and reply counts, and
 * a panel holding a top comment and one reply. feedList decides whether anything is drawn and
 * passes each page's FeedItem to feedItem. feedItem builds the card and calls chatMessage for the
 * parent comment and, when present, the child comment. Clicks go out only through the onClickFeed
 * callback, which the upper card area and the comment panel both invoke with the same item. The
 * preview text is an Android view created by ReadMoreTextFactory and refreshed through an update
 * lambda keyed on the feed text.
 */
package ai.raltelio.dearmate.compose

import ai.raltelio.dearmate.R
import ai.raltelio.dearmate.util.widget.DearReadMoreTextView
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import app.chatbot.model.FeedItem
import app.chatbot.model.SlimCard
import coil.compose.AsyncImage
import coil.request.ImageRequest
import app.model.ChatRole
import app.model.Comment

/**
 * Draws one comment as a header row (avatar, name, label and, for parents only, a reply badge)
 * above a single-line body. replyCount has a default of "" and is read only when isParent is true,
 * so the child call in feedItem omits it.
 */
@Composable
fun chatMessage(
    comment: Comment,
    isParent: Boolean,
    replyCount: String = ""
) {
    // Avatar and name come from the user when publisherType is ChatRole.USER and from mateInfo for
    // any other role. Either source may be null; a null nickname is shown as an empty string
    // through orEmpty below.
    val src = if (comment.publisherType == ChatRole.USER) comment.user?.profileImage else comment.mateInfo?.profileImage
    val nickName = if (comment.publisherType == ChatRole.USER) comment.user?.nickname else comment.mateInfo?.name
    Column {
        Row {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current).data(src).build(),
                contentDescription = "",
                modifier = Modifier
                    .padding(top = 1.dp)
                    .size(16.dp)
                    .clip(CircleShape),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.width(4.dp))
            Text(
                text = nickName.orEmpty(),
                color = colorResource(R.color.white),
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(R.font.pretendard_bold)),
                letterSpacing = (-0.12).sp,
                lineHeight = 18.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The label resource depends on isParent, so the parent line and the reply line read
            // differently after the name.
            Text(
                text = stringResource(if (isParent) R.string.label_reply_by else R.string.label_reply_reply_by),
                color = colorResource(R.color.white),
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily(Font(R.font.pretendard_medium)),
                letterSpacing = (-0.12).sp,
                lineHeight = 18.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // The weighted Box takes all remaining row width, pushing the badge to the right end.
            // The badge is fixed at 36 by 16 dp, so a long replyCount string is cut with an
            // ellipsis instead of widening it.
            if (isParent) {
                Box(modifier = Modifier.weight(1f))
                // Reply count badge
                Row(
                    modifier = Modifier
                        .width(36.dp)
                        .height(16.dp)
                        .background(colorResource(R.color.system_grey), RoundedCornerShape(18.dp)),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Icon(
                        painter = painterResource(R.drawable.ic_comment_16),
                        contentDescription = "",
                        modifier = Modifier.size(10.dp),
                        tint = colorResource(R.color.white)
                    )
                    Spacer(modifier = Modifier.width(2.dp))
                    Text(
                        text = replyCount,
                        color = colorResource(R.color.white),
                        fontSize = 11.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = FontFamily(Font(R.font.pretendard_medium)),
                        overflow = TextOverflow.Ellipsis,
                        maxLines = 1
                    )
                }
            }
        }
        Spacer(modifier = Modifier.height(4.dp))
        // A start padding of 20 dp equals the 16 dp avatar plus the 4 dp spacer, so the body lines
        // up under the name. The body is limited to one line with an ellipsis.
        Text(
            text = comment.comment,
            modifier = Modifier.padding(start = 20.dp),
            color = colorResource(R.color.white),
            fontSize = 14.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily(Font(R.font.pretendard_medium)),
            letterSpacing = (-0.14).sp,
            lineHeight = 14.sp,
            overflow = TextOverflow.Ellipsis,
            maxLines = 1
        )
    }
}

/**
 * Shows an optional title, a pager with one feedItem per entry of tdt.feedList, and a fixed notice
 * line underneath.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun feedList(
    tdt: SlimCard,
    onClickFeed: (FeedItem) -> Unit,
) {
    // An empty feedList renders nothing at all, not even the title or the notice.
    if (tdt.feedList.isNotEmpty()) {
        Column {
            // An empty title is skipped together with its 8 dp spacer, so the pager then starts at
            // the top.
            if (tdt.title.isNotEmpty()) {
                Text(
                    text = tdt.title,
                    color = colorResource(R.color.system_grey_07),
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.pretendard_bold)),
                    lineHeight = 30.sp,
                    overflow = TextOverflow.Ellipsis,
                    modifier = Modifier.padding(start = 20.dp)
                )
                Spacer(modifier = Modifier.height(8.dp))
            }
            // pageCount is a lambda reading tdt.feedList.size, and rememberPagerState keeps the
            // current page across recompositions. The 12 dp content padding plus each card's 8 dp
            // horizontal padding gives a 20 dp inset, which matches the title's 20 dp start
            // padding.
            HorizontalPager(
                modifier = Modifier.fillMaxWidth(),
                state = rememberPagerState(pageCount = { tdt.feedList.size }),
                contentPadding = PaddingValues(horizontal = 12.dp),
                verticalAlignment = Alignment.CenterVertically
            ) { index ->
                feedItem(
                    item = tdt.feedList[index],
                    onClickFeed = onClickFeed
                )
            }
            Spacer(modifier = Modifier.height(12.dp))
            // A hard-coded notice string, centered on one line under the pager, is shown whenever
            // the list is non-empty.
            Text(
                text = "* 인기 피드는 매일 오전 4시에 업데이트됩니다.",
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(R.color.system_grey_03),
                fontSize = 10.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = FontFamily(Font(R.font.pretendard_medium)),
                textAlign = TextAlign.Center,
                lineHeight = 14.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}

/**
 * Builds one 256 dp card from a FeedItem: an upper clickable area with the header, preview and
 * counters, followed by a clickable comment panel.
 */
@Composable
fun feedItem(
    item: FeedItem,
    onClickFeed: (FeedItem) -> Unit
) {
    // The card background is a vertical gradient between two key colors, clipped by a 12 dp
    // rounded shape.
    Column(
        modifier = Modifier
            .padding(horizontal = 8.dp)
            .fillMaxWidth()
            .fillMaxWidth()
            .height(256.dp)
            .background(
                brush = Brush.verticalGradient(
                    listOf(
                        colorResource(R.color.keycolor03),
                        colorResource(R.color.keycolor05)
                    )
                ),
                shape = RoundedCornerShape(12.dp)
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Clicking the upper area calls onClickFeed with this item. indication = null draws no
        // ripple or other press feedback.
        Box(
            modifier = Modifier
                .padding(horizontal = 16.dp)
                .padding(vertical = 12.dp)
                .clickable(
                    interactionSource = MutableInteractionSource(),
                    indication = null
                ) { onClickFeed(item) }
        ) {
            // The header row is 24 dp tall, matching the 24 dp circular chatbot avatar.
            Row(modifier = Modifier.height(24.dp)) {
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current).data(item.chatBotImgUrl).build(),
                    contentDescription = "chatbot img",
                    modifier = Modifier
                        .size(24.dp)
                        .clip(CircleShape),
                    contentScale = ContentScale.Crop
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = item.chatBotName,
                    color = colorResource(R.color.white),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.pretendard_bold)),
                    lineHeight = 18.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                // The weighted spacer pushes the feedDetail text to the right edge of the header.
                Spacer(modifier = Modifier.weight(1f))
                Text(
                    text = item.feedDetail,
                    color = colorResource(R.color.white),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily(Font(R.font.pretendard_medium)),
                    letterSpacing = (-0.12).sp,
                    lineHeight = 18.sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
            // Box stacks its children from the top-start corner, so each row is positioned only by
            // its top padding. The header sits at 0, the preview at 32 dp (the 24 dp header plus
            // an 8 dp gap), and the counters at 84 dp.
            Row(modifier = Modifier.padding(top = 32.dp)) {
                val feedContent = item.feedDetail
                // AndroidView calls the factory once to create the view and runs update on later
                // recompositions. remember(feedContent) keeps the same update lambda until the
                // feed text changes.
                AndroidView(
                    factory = ReadMoreTextFactory,
                    modifier = Modifier
                        .height(40.dp)
                        .weight(1f),
                    update = remember(feedContent) {
                        { view: DearReadMoreTextView ->
                            // Line breaks are flattened so the preview reads as one paragraph
                            view.setText(feedContent.replace("\n", " "), null)
                        }
                    }
                )
                // The thumbnail and its spacer appear only for a non-null, non-empty URL.
                // Otherwise the weighted preview takes the full row width.
                if (!item.feedImgUrl.isNullOrEmpty()) {
                    Spacer(modifier = Modifier.width(8.dp))
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current).data(item.feedImgUrl).build(),
                        contentDescription = "feed img",
                        modifier = Modifier
                            .height(60.dp)
                            .width(90.dp)
                            .clip(RoundedCornerShape(4.dp)),
                        contentScale = ContentScale.Crop
                    )
                }
            }
            // Bottom alignment lines the 20 dp icons up with the baseline area of the count texts.
            // likeCnt and replyCnt are strings and are shown as given.
            Row(
                modifier = Modifier.padding(top = 84.dp),
                verticalAlignment = Alignment.Bottom
            ) {
                Icon(
                    painter = painterResource(R.drawable.ic_like_16),
                    contentDescription = "icon like",
                    modifier = Modifier.size(20.dp),
                    tint = colorResource(R.color.white)
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = item.likeCnt,
                    color = colorResource(R.color.white),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.pretendard_bold)),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
                Spacer(modifier = Modifier.width(8.dp))
                Icon(
                    painter = painterResource(R.drawable.ic_comment_16),
                    contentDescription = "icon reply",
                    modifier = Modifier.size(20.dp),
                    tint = colorResource(R.color.white)
                )
                Spacer(modifier = Modifier.width(4.dp))
                Text(
                    text = item.replyCnt,
                    color = colorResource(R.color.white),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(R.font.pretendard_bold)),
                    textAlign = TextAlign.Center,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
        // The comment panel is a second click area that calls the same onClickFeed with the same
        // item, also without visual feedback.
        Box(
            modifier = Modifier
                .padding(horizontal = 12.dp)
                .clickable(
                    interactionSource = MutableInteractionSource(),
                    indication = null
                ) { onClickFeed(item) }
        ) {
            // This 116 dp grey rounded box draws the panel background. The Column below is stacked
            // over it by the enclosing Box.
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(116.dp)
                    .background(colorResource(R.color.system_grey), RoundedCornerShape(12.dp))
                    .shadow(4.dp)
            )
            // The 116 dp height splits into two 57.5 dp rows plus a 1 dp divider: 57.5 + 1 + 57.5
            // = 116.
            Column(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(116.dp)
                    .padding(end = 12.dp)
            ) {
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(57.5.dp)
                        .padding(start = 12.dp),
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    // A null comment leaves this row empty but still 57.5 dp tall. The item's
                    // replyCnt is passed as the parent's badge text.
                    item.comment?.let { chatMessage(it, true, item.replyCnt) }
                }
                // The 1 dp divider between the parent comment row and the reply row.
                Box(
                    modifier = Modifier
                        .height(1.dp)
                        .fillMaxWidth()
                        .padding(start = 12.dp)
                        .background(colorResource(R.color.system_grey))
                )
                Row(
                    modifier = Modifier
                        .fillMaxWidth()
                        .height(57.5.dp)
                ) {
                    // The arrow and reply are drawn only when childComment is non-null.
                    // chatMessage is called with isParent false, so no badge appears and the reply
                    // label is used.
                    item.childComment?.let { reply ->
                        Image(
                            painter = painterResource(R.drawable.ic_arrow_right_13),
                            contentDescription = "",
                            modifier = Modifier
                                .padding(start = 16.dp, top = 9.5.dp)
                                .size(8.dp),
                            contentScale = ContentScale.Crop
                        )
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .height(57.5.dp),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Spacer(modifier = Modifier.width(4.dp))
                            chatMessage(reply, false)
                        }
                    }
                }
            }
        }
    }
}
