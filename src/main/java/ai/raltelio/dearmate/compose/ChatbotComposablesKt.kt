/*
 * Builds the Compose UI for chatbot avatar cards and for a looping image pager. ChatbotContent
 * stacks an avatar image, a description and a name into a fixed-size clickable card.
 * ItemListDialog lays those cards out in a three-column grid under a drag bar, a close icon and a
 * title, sized to the screen height minus the top system bar. ChatBotDetail hands a CbZzalRecd's
 * items to ThumbnailRow, whose page count is 1000 times the item count; it starts at the middle
 * page and maps each page back to an item with modulo. ImageItem draws a placeholder and may draw
 * a Lottie animation over it.
 */
package ai.raltelio.dearmate.compose

import ai.raltelio.dearmate.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.systemBars
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Icon
import androidx.compose.material3.Surface
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import coil.compose.AsyncImage
import coil.request.ImageRequest
import app.chatbot.model.AvatarUiModel
import analytics.CardType
import analytics.ModuleLabel
import app.chatbot.model.CbZzalRecd
import app.chatbot.model.ZzalItem
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.animateLottieCompositionAsState
import com.airbnb.lottie.compose.rememberLottieComposition


/**
 * Draws a 110 by 128 dp card filled with the avatar's own background color resource; a tap
 * anywhere on it passes the whole avatar model back to the caller.
 */
@Composable
fun ChatbotContent(
    avatar: AvatarUiModel,
    onChatbotClick: (AvatarUiModel) -> Unit
) {
    Column(
        modifier = Modifier
            .width(110.dp)
            .height(128.dp)
            .background(
                color = colorResource(id = avatar.backgroundColorResId),
                shape = RoundedCornerShape(18.dp)
            )
            .clickable {
                onChatbotClick(avatar)
            }
    ) {
        // From top to bottom the card holds the image, then the description, then the name, with
        // 12, 5 and 4 dp gaps before each.
        Spacer(modifier = Modifier.height(12.dp))
        ChatbotAvatarImage(avatar)
        Spacer(modifier = Modifier.height(5.dp))
        DescriptionText(avatar)
        Spacer(modifier = Modifier.height(4.dp))
        HeaderText(avatar)
    }
}

/**
 * Centers the avatar's name in a full-width box, using the light font file combined with a Medium
 * weight request.
 */
@Composable
fun HeaderText(avatar: AvatarUiModel) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = avatar.name,
            color = colorResource(id = R.color.teal_700),
            fontSize = 12.sp,
            fontWeight = FontWeight.Medium,
            fontFamily = FontFamily(Font(R.font.samlip_light)),
            letterSpacing = (-0.12).sp,
            lineHeight = 14.sp,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Shows the avatar in a 60 dp white tile with 20 dp rounded corners, centered horizontally in the
 * card.
 */
@Composable
fun ChatbotAvatarImage(avatar: AvatarUiModel) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        // The clip comes before the background, so both the white fill and the cropped image take
        // the rounded corners.
        Box(
            modifier = Modifier.size(60.dp)
                .clip(RoundedCornerShape(20.dp))
                .background(colorResource(id = R.color.white)),
            contentAlignment = Alignment.Center
        ) {
            // The context is read here because ImageRequest.Builder needs it to build the request.
            val context = LocalContext.current
            // An empty profileImage string falls back to the bundled drawable at 20 dp; any other
            // value is loaded by Coil and cropped to fill the tile.
            if (avatar.profileImage.isNotEmpty()) {
                AsyncImage(
                    model = ImageRequest.Builder(context)
                        .data(avatar.profileImage)
                        .build(),
                    contentDescription = "chatbot img",
                    modifier = Modifier.fillMaxSize(),
                    contentScale = ContentScale.Crop
                )
            } else {
                Image(
                    painter = painterResource(id = R.drawable.ic_logo_kakao),
                    contentDescription = "chatbot img",
                    modifier = Modifier.size(20.dp),
                    contentScale = ContentScale.Crop
                )
            }
        }
    }
}

/**
 * Centers the avatar's description in bold 14 sp text; it sits above the name, which is smaller.
 */
@Composable
fun DescriptionText(avatar: AvatarUiModel) {
    Box(
        modifier = Modifier.fillMaxWidth(),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = avatar.description,
            color = colorResource(id = R.color.text_black),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.samlip)),
            lineHeight = 18.sp,
            overflow = TextOverflow.Ellipsis
        )
    }
}

/**
 * Lays out a sheet-style panel and does not open a window of its own; the caller decides where it
 * is shown and must dismiss it when onClosed fires.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun ItemListDialog(
    title: String,
    itemList: List<AvatarUiModel>,
    onItemClickListener: (AvatarUiModel) -> Unit,
    onClosed: () -> Unit
) {
    val configuration = LocalConfiguration.current
    // screenHeightDp is already an Int in dp, so it only needs .dp to become a Dp value.
    val currentScreenHeight = configuration.screenHeightDp
    val systemBarsInsets = WindowInsets.systemBars
    val density = LocalDensity.current
    // Height of the top system bar inset, subtracted from the screen height
    val topInset = with(density) { systemBarsInsets.getTop(density).toDp() }
    // For example, an 800 dp screen with a 24 dp status bar gives a 776 dp panel whose top two
    // corners are rounded by 10 dp.
    Column(
        modifier = Modifier
            .height(currentScreenHeight.dp - topInset)
            .background(
                colorResource(id = R.color.white),
                RoundedCornerShape(topStart = 10.dp, topEnd = 10.dp)
            ),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Draws a 56 by 5 dp bar; RoundedCornerShape(100) is a 100 percent corner radius, so both
        // ends are fully round.
        Box(
            modifier = Modifier
                .padding(top = 4.dp, bottom = 3.dp)
                .width(56.dp)
                .height(5.dp)
                .background(
                    colorResource(R.color.dialog_dividing_line),
                    RoundedCornerShape(100)
                )
        )
        Spacer(modifier = Modifier.height(10.dp))
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(end = 20.dp),
            contentAlignment = Alignment.CenterEnd
        ) {
            // The icon only invokes onClosed; closing the panel is left to the callback.
            Icon(
                modifier = Modifier
                    .size(28.dp)
                    .clickable { onClosed() },
                painter = painterResource(id = R.drawable.ic_close_14),
                contentDescription = "chatbot img",
                tint = colorResource(R.color.dialog_dividing_line),
            )
        }
        Spacer(modifier = Modifier.height(2.dp))
        Text(
            modifier = Modifier,
            text = title,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(R.font.samlip)),
            fontSize = 20.sp,
            lineHeight = 24.sp,
            textAlign = TextAlign.Center
        )

        Spacer(modifier = Modifier.height(24.dp))
        // The interop nested-scroll connection lets the grid's scrolling cooperate with a
        // View-based scrolling parent that hosts this Compose content.
        Surface(
            modifier = Modifier
                .fillMaxHeight()
                .nestedScroll(rememberNestedScrollInteropConnection()),
            color = colorResource(id = R.color.white)
        ) {
            // At 350 dp wide with three columns and 10 dp gaps, each cell is (350 - 20) / 3 = 110
            // dp, which matches the card width.
            LazyVerticalGrid(
                columns = GridCells.Fixed(3),
                modifier = Modifier
                    .width(350.dp)
                    .fillMaxHeight(),
                contentPadding = PaddingValues(bottom = 24.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp),
                horizontalArrangement = Arrangement.spacedBy(10.dp),
            ) {
                // Each item becomes a card, and the click listener is passed through unchanged so
                // it receives the tapped avatar.
                items(itemList) { item ->
                    ChatbotContent(item, onItemClickListener)
                }
            }
        }
    }
}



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
    // The page-count lambda is read again whenever it is needed, so a list of 3 items gives 3000
    // pages and an empty list gives 0. The initial page of 2 is replaced when ThumbnailRow scrolls
    // to the middle.
    val pagerState = rememberPagerState(2, pageCount = { item.zzalItems.size * 1000 })

    BoxWithConstraints {
        // Height of the pager, updated once the constraints are known
        val parentSize = remember {
            // 213 is the height used on the first frame, before the effect below replaces it.
            mutableStateOf(213)
        }
        // Keyed on Unit, this runs once when the composable enters composition, so the height
        // becomes the maximum width in dp (360 dp wide gives 360) and does not follow later
        // constraint changes.
        LaunchedEffect(Unit) {
            parentSize.value = maxWidth.value.toInt()
        }
        Box(modifier = Modifier.fillMaxSize()) {
            // ThumbnailRow indexes with it % list.size, so it is only reached when the list has at
            // least one item; an empty list shows the static placeholder at the same height
            // instead.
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
    // The spacer sits outside BoxWithConstraints, so it is placed in whatever layout called
    // ChatBotDetail, after the pager area.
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
    // The Box stacks the animation over the placeholder at the same height, so the placeholder
    // stays visible until the composition has loaded.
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
            // imgPath is read as a file path through LottieCompositionSpec.File; the composition
            // value stays null until loading finishes.
            val compositionResult = rememberLottieComposition(LottieCompositionSpec.File(item.imgPath))
            // With the default iteration count, the animation plays once at the item's speed.
            val animationState = animateLottieCompositionAsState(compositionResult.value, speed = item.speed)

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
    // Keyed on true, this runs once when the composable enters composition. For 3 items the size
    // is 3000, so it jumps to page 1500; since 1500 % 3 = 0, the pager opens on the first item
    // with about 1500 pages of room on each side.
    LaunchedEffect(true) {
        pagerState.scrollToPage(size / 2)
    }
    // The pager height is the same parentSize value that sets each item's image height, so the
    // pages fill the pager vertically.
    HorizontalPager(
        modifier = Modifier
            .height(parentSize.dp)
            .fillMaxWidth(),
        state = pagerState,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Box(
            modifier = Modifier.clickable {
                // The page index is mapped back into the list, so page 1501 with 3 items reports
                // item index 1.
                CategoryClickAction2(showChatBotDetail, list, it % list.size)
            }
        ) {
            // The same modulo picks the item to draw, so pages that are list.size apart always
            // show the same item.
            ImageItem(list[it % list.size], parentSize)
        }
    }
}
