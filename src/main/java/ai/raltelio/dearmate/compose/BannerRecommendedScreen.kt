/*
 * Shows recommended chatbot banners as one card, or as a looping carousel with page dots and timed
 * auto-advance. BannerList chooses between the two from the list size. For two or more banners,
 * one PagerState is shared by BannerPager, which maps each huge page number back onto the list,
 * and by Indicator, which uses it to pick the lit dot and to scroll on a timer. BannerItem draws
 * each card and sends clicks to the callbacks passed down from BannerList.
 */
package ai.raltelio.dearmate.compose

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import app.chatbot.model.RecommendBannerUiModel
import app.chatbot.model.RecommendItem
import app.task.ProvisioningKeys
import kotlinx.coroutines.delay

@Composable
fun BannerItem(
    banner: RecommendBannerUiModel,
    onProfileClick: (index: Int) -> Unit,
    onDmButtonClick: (recommendItem: RecommendItem) -> Unit
) {
    // The background and the Column below are siblings with no container here, so the caller's
    // layout decides how they stack; in the single-banner case the Box around this call lays them
    // over each other.
    AsyncImage(
        model = ImageRequest.Builder(LocalContext.current)
            .data(banner.bgImg)
            .build(),
        contentDescription = "bg img",
        modifier =
        Modifier
            .height(84.dp)
            .padding(start = 20.dp, end = 20.dp)
            .fillMaxWidth()
            .clip(RoundedCornerShape(20.dp)),
        contentScale = ContentScale.Crop
    )

    // fillMaxHeight takes the caller's height, 84dp in both callers, so Arrangement.Center centres
    // the avatar row on the background image.
    Column(
        modifier =
        Modifier
            .padding(horizontal = 12.dp)
            .padding(start = 20.dp, end = 20.dp)
            .fillMaxHeight()
            .fillMaxWidth(),
        verticalArrangement = Arrangement.Center
    ) {
        // Three parts in a row: a 60dp avatar, text that takes the leftover width through
        // weight(1f), and the fixed-width 84dp button area.
        Row(verticalAlignment = Alignment.CenterVertically) {
            AsyncImage(
                model = ImageRequest.Builder(LocalContext.current)
                    .data(banner.profileImg)
                    .build(),
                contentDescription = "bot img",
                modifier =
                Modifier
                    .clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = null
                    ) {
                        // The profile callback gets the banner's chatBotId, not its position in
                        // the list.
                        onProfileClick(banner.chatBotId)
                    }
                    .size(60.dp)
                    .clip(RoundedCornerShape(20.dp)),
                contentScale = ContentScale.Crop
            )

            // SpaceEvenly spreads the name and the description (up to two lines, ellipsized) over
            // the avatar's 60dp height.
            Column(
                modifier =
                Modifier
                    .height(60.dp)
                    .weight(1f)
                    .padding(start = 13.dp),
                verticalArrangement = Arrangement.SpaceEvenly
            ) {
                Text(
                    text = banner.name,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Bold,
                    fontFamily = FontFamily(Font(2131296256))
                )
                Text(
                    text = banner.desc,
                    color = colorResource(2131099751),
                    fontSize = 12.sp,
                    fontWeight = FontWeight.Medium,
                    fontFamily = FontFamily(Font(2131296257)),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 2
                )
            }

            Row(
                modifier =
                Modifier
                    .clickable(
                        interactionSource = MutableInteractionSource(),
                        indication = null
                    ) {
                        // The banner itself is passed as the RecommendItem argument, so
                        // RecommendBannerUiModel must be a RecommendItem for this call to compile.
                        onDmButtonClick(banner)
                    }
                    .width(84.dp)
                    .fillMaxHeight()
                    .padding(end = 4.dp),
                verticalAlignment = Alignment.CenterVertically
            ) {
                // The inner 26dp pill sits vertically centred inside the full-height clickable
                // Row, so taps above or below the pill still fire the callback.
                Row(
                    modifier =
                    Modifier
                        .background(colorResource(2131100368), RoundedCornerShape(5.dp))
                        .border(1.dp, colorResource(2131099664), RoundedCornerShape(5.dp))
                        .height(26.dp)
                        .width(84.dp),
                    horizontalArrangement = Arrangement.Center,
                    verticalAlignment = Alignment.CenterVertically
                ) {
                    Image(
                        painter = painterResource(2131231075),
                        contentDescription = "dm image",
                        modifier = Modifier.size(16.dp)
                    )
                    Spacer(modifier = Modifier.size(4.dp))
                    Text(
                        text = stringResource(2131886257),
                        color = colorResource(2131099828),
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Medium,
                        fontFamily = FontFamily(Font(2131296257))
                    )
                }
            }
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BannerList(
    list: List<RecommendBannerUiModel>,
    onDmBtnClickListener: (recommendItem: RecommendItem) -> Unit,
    onProfileImageClick: (index: Int) -> Unit
) {
    // The state is created before the branch, so it exists even when only one banner is shown.
    // With 3 banners there are 3,000,000 pages, and the first one shown is page 2.
    val pagerState = rememberPagerState(initialPage = 2, pageCount = { list.size * 1000 * 1000 })

    // With exactly one banner there is no pager, no dots and no timer.
    if (list.size == 1) Column(modifier = Modifier.fillMaxSize()) {
        Box(modifier = Modifier.height(84.dp).fillMaxWidth()) {
            BannerItem(
                list[0],
                onProfileImageClick,
                onDmBtnClickListener
            )
        }
        // 14dp matches the Indicator row: 8dp top padding plus 6dp height. This keeps the total
        // height the same as in the carousel case.
        Box(modifier = Modifier.height(14.dp))
    }
    else {
        // Indicator divides this by 1000 to get back the number of dots. For example, 3 banners
        // give 3000 and then 3 dots. An empty list reaches this branch with 0, which draws no
        // dots, and the pager has no pages.
        val dataCount = list.size * 1000
        Column(modifier = Modifier.fillMaxSize()) {
            // a very large page count lets the pager scroll as if it never ends
            BannerPager(
                pagerState = pagerState,
                banners = list,
                onProfileClick = onProfileImageClick,
                onDmButtonClick = onDmBtnClickListener
            )
            Indicator(pagerState, dataCount)
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun Indicator(
    pagerState: PagerState,
    pageCount: Int
) {
    // The guard avoids a modulo by zero when the list is empty.
    val selectedPage = if (pageCount > 0) {
        pagerState.currentPage % pageCount
    } else 0

    // Keyed on Unit, the loop starts once when Indicator enters composition and is cancelled when
    // it leaves. Recomposition does not restart it, so it keeps the pageCount from its first run.
    LaunchedEffect(Unit) {
        // The interval is in seconds and is multiplied by 1000 below, because delay takes
        // milliseconds.
        val bannerRotationIntervalSec =
            ProvisioningKeys.ProvisioningStore().getBannerRotationInterval().toLong()

        while (true) {
            delay(bannerRotationIntervalSec * 1_000)

            val nextPage = if (pageCount > 0) {
                (pagerState.currentPage + 1) % pageCount
            } else 0

            // Animating, not jumping, gives each auto-advance a visible slide.
            pagerState.animateScrollToPage(nextPage)
        }
    }

    var isSelected = false

    Row(
        Modifier
            .padding(5.dp, 8.dp, 0.dp, 0.dp)
            .fillMaxWidth()
            .height(6.dp),
        horizontalArrangement = Arrangement.Center
    ) {
        // One dot per banner. Worked example with 3 banners (pageCount 3000): on page 4,
        // selectedPage is 4 % 3000 = 4, and 4 % 3 = 1, so the second dot is drawn 15dp and in the
        // selected colour, while the others stay 6dp.
        for (i in 0 until  (pageCount/1000)) {
            isSelected = (selectedPage % (pageCount/1000)) == i

            Box(
                modifier =
                    Modifier
                        .padding(0.dp, 0.dp, 5.dp, 0.dp)
                        .size(if (isSelected) 15.dp else 6.dp)
                        .background(
                            colorResource(if (isSelected) 2131099659 else 2131100355),
                            CircleShape
                        )
            )
        }
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BannerPager(
    pagerState: PagerState,
    banners: List<RecommendBannerUiModel>,
    onProfileClick: (index: Int) -> Unit,
    onDmButtonClick: (recommendItem: RecommendItem) -> Unit
) {
    // The page count comes from the shared state, not from banners, so the pager goes on far past
    // the list's length.
    HorizontalPager(
        modifier = Modifier.height(84.dp).fillMaxWidth(),
        state = pagerState
    ) { page ->
        val index = page % banners.size
        // The index is page % banners.size, so pages cycle through the list. With 3 banners, page
        // 5 shows banners[2]. This lambda only runs for pages that exist, so an empty list never
        // reaches the modulo.
        BannerItem(
            banner = banners[index],
            onProfileClick = onProfileClick,
            onDmButtonClick = onDmButtonClick
        )
    }
}
