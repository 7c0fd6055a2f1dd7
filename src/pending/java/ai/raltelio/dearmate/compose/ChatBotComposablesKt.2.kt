package ai.raltelio.dearmate.compose

import ai.raltelio.dearmate.R
import analytics.CardType
import analytics.ModuleLabel
import app.chatbot.model.CbZzalRecd
import app.chatbot.model.ZzalItem
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition

/**
 * ChatBotDetail
 *
 * Displays the items of a CbZzalRecd in a HorizontalPager,
 * or a placeholder image when there are no items.
 *
 * @param item CbZzalRecd (for images)
 * @param showChatBotDetail Callback triggered when a thumbnail is clicked
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ChatBotDetail(
    item: CbZzalRecd,
    showChatBotDetail: (Int, CardType, ModuleLabel) -> Unit,
) {
    // Starts on page 2. ThumbnailRow then jumps to the middle page once it is composed.
    val pagerState = rememberPagerState(2)

    BoxWithConstraints {
        // Height of the pager, updated once the constraints are known
        val parentSize = remember {
            // Fallback height in dp, used until the effect below reads the real width.
            mutableStateOf(213)
        }
        LaunchedEffect(Unit) {
            // Height is set to the available width, so pages are square: 360dp wide gives 360dp
            // tall. Keyed on Unit, this runs only once, so later width changes are not picked up.
            parentSize.value = maxWidth.value.toInt()
        }
        Box(modifier = Modifier.fillMaxSize()) {
            // This check also keeps ThumbnailRow from taking a modulo by zero on an empty list.
            if (item.zzalItems.isNotEmpty()) {
                // Many more pages than items so the pager appears to loop
                ThumbnailRow(
                    size = item.zzalItems.size * 1000,
                    pagerState = pagerState,
                    list = item.zzalItems,
                    parentSize = parentSize.value,
                    showChatBotDetail = showChatBotDetail
                )
            } else {
                Image(
                    painter = painterResource(id = R.drawable.img_placeholder_01),
                    contentDescription = "placeholder img",
                    modifier = Modifier
                        .padding(horizontal = 20.dp)
                        .height(parentSize.value.dp)
                        .fillMaxWidth(),
                    contentScale = ContentScale.Crop
                )
            }
        }
    }
    Spacer(modifier = Modifier.height(10.dp))
}

/**
 * ImageItem
 *
 * Displays a single item (from ZzalItem): a placeholder image, with the
 * item's Lottie animation file drawn over it when a file name is set.
 *
 * @param item ZzalItem containing the animation file name and speed value
 * @param size The height in dp for the images
 */
@Composable
fun ImageItem(
    item: ZzalItem,
    size: Int
) {
    Box {
        // Default placeholder image
        Image(
            painter = painterResource(id = R.drawable.img_placeholder_01),
            contentDescription = "placeholder img",
            modifier = Modifier
                .padding(horizontal = 20.dp)
                .height(size.dp)
                .fillMaxWidth(),
            contentScale = ContentScale.Crop
        )
        // If the file name is not empty, load and play the animation
        if (!item.imgPath.isNullOrEmpty()) {
            // The value is null until the file is parsed, and the placeholder underneath stays
            // visible in the meantime.
            val compositionResult = rememberLottieComposition(LottieCompositionSpec.File(item.imgPath))
            // The default iteration count plays the animation once, at the item's speed.
            val animationState = animateLottieCompositionAsState(compositionResult.value, speed = item.speed)

            // Declared after the placeholder so it draws on top. Without the 20dp padding, it
            // spans the full width.
            LottieAnimation(
                composition = compositionResult.value,
                progress = { animationState.progress },
                modifier = Modifier
                    .height(size.dp)
                    .fillMaxWidth()
            )
        }
    }
}

/**
 * ThumbnailRow
 *
 * Displays the items in a HorizontalPager, starting from the middle page.
 * Each page is clickable to show details.
 *
 * @param size Number of pages
 * @param list List of ZzalItem data
 * @param parentSize The height in dp for the pager
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ThumbnailRow(size: Int, pagerState: PagerState, list: List<ZzalItem>, parentSize: Int, showChatBotDetail: (Int, CardType, ModuleLabel) -> Unit) {
    LaunchedEffect(true) {
        // size / 2 is 500 times the item count, so the start page maps to item 0. With 3 items,
        // page 1500 of 3000 shows item 0 and leaves room to swipe both ways.
        pagerState.scrollToPage(size / 2)
    }
    HorizontalPager(
        pageCount = size,
        modifier = Modifier
            .height(parentSize.dp)
            .fillMaxWidth(),
        state = pagerState,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.clickable {
                // The page index wraps to a list index, so the callback receives the item
                // position, not the page.
                showChatBotDetail(it % list.size, CardType.CHATBOT, ModuleLabel.GENERAL)
            }
        ) {
            ImageItem(list[it % list.size], parentSize)
        }
    }
}
