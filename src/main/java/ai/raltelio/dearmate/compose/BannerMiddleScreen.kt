/*
 * Renders a titled carousel of event banners from a BannerMiddle that turns pages by itself.
 * EventBanner builds the header and a pager state sized far beyond the list, and measures its
 * width. It passes both to EventBannerBody, which maps every pager page back onto the list by
 * modulo and advances one page per provisioning interval. EventBannerItem draws one banner image
 * with its name and optional description, and reports taps with the banner as a RecommendItem.
 * Nothing is drawn when the event list is empty, although the pager state is still created.
 */
package ai.raltelio.dearmate.compose

import android.annotation.SuppressLint
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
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
import coil.compose.AsyncImage
import coil.request.ImageRequest
import app.task.ProvisioningKeys
import kotlinx.coroutines.delay
import app.chatbot.model.BannerMiddle
import app.chatbot.model.EventBannerUiModel
import app.chatbot.model.RecommendItem

/**
 * Shows a header row with the title and the show-all link above the carousel; banner taps go to
 * onBannerClickListener and the link goes to onShowAllEventBanner.
 */
@SuppressLint("SetJavaScriptEnabled")
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun EventBanner(
    tdt: BannerMiddle,
    onBannerClickListener: (RecommendItem) -> Unit,
    onShowAllEventBanner: () -> Unit
) {
    // The pager starts on page 2, which shows event 2 % size; with 3 events that is the third
    // event.
    // This count is multiplied by 1000 again below, so the pager gets size × 1,000,000 pages. For
    // example, 3 events give 3,000,000 pages. Modulo then repeats the list across them.
    val pageCount = tdt.eventList.size * 1000
    val pagerState = rememberPagerState(initialPage = 2, pageCount = { pageCount * 1000 })
    // Guards EventBannerBody, whose modulo by items.size needs at least one item.
    if (tdt.eventList.isNotEmpty()) {
        BoxWithConstraints {
            // Holds the banner image height in dp, which is the available width less 136 dp; it
            // starts at 136 until the effect below replaces it, so a 360 dp wide box gives a
            // height of 224.
            val width =
                remember {
                    mutableStateOf(
                        32 + 32 + 72
                    )
                }
            // Keyed on Unit, so it runs once when this box enters composition; a later change of
            // maxWidth does not update the height.
            LaunchedEffect(Unit) {
                width.value = (maxWidth - 32.dp - 32.dp - 72.dp).value.toInt()
            }
            Column(
                modifier = Modifier.fillMaxSize(),
            ) {
                Row(
                    modifier = Modifier.fillMaxWidth(),
                ) {
                    Text(
                        text = tdt.title,
                        modifier = Modifier.padding(start = 20.dp),
                        color = colorResource(id = 2131100346),
                        fontSize = 18.sp,
                        fontWeight = FontWeight.Bold,
                        fontFamily = FontFamily(Font(2131296256)),
                        lineHeight = 30.sp,
                        overflow = TextOverflow.Ellipsis
                    )
                    Spacer(modifier = Modifier.weight(1f))
                    // Opens the event list with every banner.
                    Text(text = "모아보기", modifier = Modifier.clickable { onShowAllEventBanner() }, color = colorResource(id = 2131099662), fontSize = 14.sp)
                    Spacer(modifier = Modifier.width(20.dp))
                }
                Spacer(modifier = Modifier.height(8.dp))
                // Receives the same page count the pager state was built with, so the rotation
                // wraps exactly at the pager's last page.
                EventBannerBody(
                    pageCount = pageCount * 1000,
                    pagerState = pagerState,
                    items = tdt.eventList,
                    imageHeight = width.value,
                    onItemClick = onBannerClickListener
                )
            }
        }
    }

}

/**
 * Hosts the horizontal pager and its rotation loop; pageCount must match the count pagerState was
 * built with, and items must not be empty.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun EventBannerBody(
    pageCount: Int,
    pagerState: PagerState,
    items: List<EventBannerUiModel>,
    imageHeight: Int,
    onItemClick: (RecommendItem) -> Unit
) {
    // Keyed on a constant, so a single rotation loop runs while this body stays composed; leaving
    // composition cancels it during a delay.
    LaunchedEffect(true) {
        val rotationInterval = ProvisioningKeys.ProvisioningStore().getBannerRotationInterval()
        // The interval is in seconds, and the first move waits a full interval.
        delay(rotationInterval * 1000L)
        while (true) {
            // Wraps to page 0 after the last page: with 3 events the count is 3,000,000, so page
            // 2,999,999 moves to 0.
            val nextPage = if (pageCount > 0) {
                (pagerState.currentPage + 1) % pageCount
            } else {
                0
            }

            // scrollToPage jumps straight to the page without animation.
            pagerState.scrollToPage(nextPage)
            delay(rotationInterval * 1000L)
        }
    }
    HorizontalPager(
        modifier = Modifier
            .wrapContentHeight()
            .fillMaxWidth(),
        state = pagerState,
        verticalAlignment = Alignment.CenterVertically
    ) { page ->

        val index = page % items.size
        // Page 4 with 3 items shows index 1; the caller's empty check keeps items.size above zero.
        val item = items[index]

        EventBannerItem(
            rank = index,
            item = item,
            imageHeight = imageHeight,
            onClick = onItemClick
        )
    }
}


/**
 * Draws one banner indented 20 dp at the start and end, with a cropped, rounded image of the given
 * height, a one-line name and an optional one-line description.
 */
@Composable
fun EventBannerItem(
    rank: Int,
    item: EventBannerUiModel,
    imageHeight: Int,
    onClick: (RecommendItem) -> Unit
) {

    Row(
        modifier = Modifier,
    ) {
        Spacer(modifier = Modifier.width(20.dp))

        Column(
            modifier = Modifier,
        ) {
            // The end padding comes before clickable, so the 20 dp gap does not respond to taps; a
            // tap shows no indication and passes the banner itself to onClick.
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(item.displayImg)
                    .build(),
                contentDescription = "event banner img",
                modifier = Modifier
                    .padding(end = 20.dp)
                    .clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = null,
                        onClick = { onClick(item) },
                    )
                    .fillMaxWidth()
                    .height(imageHeight.dp)
                    .clip(RoundedCornerShape(10.dp)),
                contentScale = ContentScale.Crop
            )
            Spacer(
                modifier = Modifier.height(10.dp)
            )
            // A null event name is shown as empty text.
            Text(
                text = item.eventName ?: "",
                color = colorResource(id = 2131100346),
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                fontFamily = FontFamily(Font(2131296256)),
                letterSpacing = (-0.4).sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1
            )
            // Both the 8 dp spacer and the description are skipped for a null or empty
            // description, so no gap is left.
            if (!item.description.isNullOrEmpty()) {
                Spacer(
                    modifier = Modifier.height(8.dp)
                )
                Text(
                    text = item.description,
                    color = colorResource(id = 2131099662),
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily(Font(2131296257)),
                    letterSpacing = (-0.14).sp,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            }
        }
    }
}
