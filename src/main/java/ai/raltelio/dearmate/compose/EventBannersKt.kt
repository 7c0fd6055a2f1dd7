/*
 * Renders an auto-advancing carousel of event banners with a "current/total" badge over its
 * bottom-right corner. EventBannerList repeats the real banner list a very large number of times
 * so the pager seems endless. BannerPager maps each virtual page back to a real banner with a
 * modulo. PageIndicator shares the same PagerState to scroll it every few seconds and to work out
 * which real banner is showing. The banner height starts at a default and is then taken from the
 * measured width.
 */
package ai.raltelio.dearmate.compose

import ai.raltelio.dearmate.R
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.chatbot.model.EventBannerUiModel
import app.chatbot.model.HomeItem
import app.chatbot.model.RecommendItem
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlin.math.roundToInt
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive

@OptIn(ExperimentalFoundationApi::class)
@Composable
internal fun EventBannerList(
    onItemClickListener: (RecommendItem) -> Unit,
    item: HomeItem.EventBanner
) {
    val items = item.eventBanner
    // With 3 banners, count is 3000 and the pager gets 3000 × 1000 = 3,000,000 pages.
    val count = items.size * BASE_BANNER_COUNT
    // The state is created even when the list is empty, but nothing reads it in that case.
    val pagerState = rememberPagerState(pageCount = { count * BASE_BANNER_COUNT })

    if (items.isNotEmpty()) {
        BoxWithConstraints {
            var bannerHeight by remember { mutableStateOf(DEFAULT_BANNER_HEIGHT) }

            // Keyed on Unit, so this runs once after the first composition. Later width changes do
            // not recompute the height. For maxWidth 360dp the height becomes 360 / 3.1 = 116.1,
            // which rounds to 116.
            LaunchedEffect(Unit) {
                bannerHeight = (maxWidth.value / 3.1f).roundToInt()
            }

            Box(modifier = Modifier.fillMaxSize()) {
                // The indicator is composed after the pager inside the same Box, so it draws on
                // top of the banners.
                BannerPager(pagerState, items, bannerHeight, onItemClickListener)

                if (count > 1) {
                    // The indicator receives count, which already includes one factor of
                    // BASE_BANNER_COUNT.
                    PageIndicator(pagerState, count, bannerHeight)
                }
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun PageIndicator(pagerState: PagerState, size: Int, bannerHeight: Int) {
    // The loop stops when the effect leaves composition, because isActive then turns false. The
    // page target wraps with % size, where size is the count passed in by EventBannerList.
    LaunchedEffect(true) {
        while (isActive) {
            delay(5500)
            pagerState.animateScrollToPage((pagerState.currentPage + 1) % size)
        }
    }

    // Dividing by BASE_BANNER_COUNT recovers the real banner count, for example 3000 / 1000 = 3.
    val virtualCount = size / BASE_BANNER_COUNT

    // The Row is as tall as the banner and aligns to Bottom and End, so the badge sits at the
    // banner's bottom-right corner.
    Row(
        modifier = Modifier.height(bannerHeight.dp).fillMaxWidth(),
        horizontalArrangement = Arrangement.End,
        verticalAlignment = Alignment.Bottom
    ) {
        // Position within the real banner list, counted from 1
        val currentPage = pagerState.currentPage % virtualCount + 1
        // On virtual page 4 with 3 banners, the label is 4 % 3 + 1 = 2, shown as "2/3".
        val index = currentPage.toString()
        // The three labels share one background colour. Only the outer ends are rounded, so
        // together they read as a single pill.
        BannerLabel(
            index,
            Modifier
                .padding(bottom = 6.dp)
                .background(colorResource(R.color.default_black_48), RoundedCornerShape(topStart = 10.dp, bottomStart = 10.dp))
                .padding(start = 6.dp)
                .width(14.dp)
                .height(20.dp)
        )
        BannerLabel(
            "/",
            Modifier
                .padding(bottom = 6.dp)
                .background(colorResource(R.color.default_black_48))
                .width(8.dp)
                .height(20.dp)
        )
        BannerLabel(
            virtualCount.toString(),
            Modifier
                .padding(end = 6.dp, bottom = 6.dp)
                .background(colorResource(R.color.default_black_48), RoundedCornerShape(topEnd = 10.dp, bottomEnd = 10.dp))
                .padding(end = 6.dp)
                .width(14.dp)
                .height(20.dp)
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun BannerPager(
    pagerState: PagerState,
    items: List<EventBannerUiModel>,
    bannerHeight: Int,
    onItemClick: (RecommendItem) -> Unit
) {
    HorizontalPager(
        modifier = Modifier.height(bannerHeight.dp).fillMaxWidth(),
        state = pagerState,
        verticalAlignment = Alignment.CenterVertically
    ) { page ->
        BannerImage(items[page % items.size], bannerHeight, onItemClick)
    }
}

@Composable
private fun BannerImage(
    banner: EventBannerUiModel,
    bannerHeight: Int,
    onItemClick: (RecommendItem) -> Unit
) {
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current).data(banner.displayImg).build(),
        contentDescription = "event banner img",
        contentScale = ContentScale.Crop,
        modifier = Modifier
            .clickable(interactionSource = MutableInteractionSource(), indication = null) { onItemClick(banner) }
            .fillMaxWidth()
            .height(bannerHeight.dp)
    )
}

@Composable
private fun BannerLabel(text: String, modifier: Modifier) {
    Text(
        modifier = modifier.padding(top = 1.dp),
        fontSize = 11.sp,
        fontFamily = FontFamily(Font(R.font.archivo)),
        color = colorResource(R.color.system_grey_04),
        fontWeight = FontWeight.Bold,
        text = text,
        textAlign = TextAlign.Center,
        lineHeight = 16.sp
    )
}

/**
 * Multiplies the real banner list to build the virtual page count. The indicator divides by it
 * again.
 */
private const val BASE_BANNER_COUNT = 1000
/**
 * Used as the height in dp until the width-based value is computed.
 */
private const val DEFAULT_BANNER_HEIGHT = 90
