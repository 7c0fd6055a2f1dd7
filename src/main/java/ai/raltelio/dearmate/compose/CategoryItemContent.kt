/*
 * Draws a horizontal strip of circular category buttons and, under it, a row of mate cards for the
 * selected category. renderCatList holds the selected index and the strip's LazyListState in
 * remembered state and passes both to CategoryItemContent for each circle. A tap on a circle
 * writes its index and scrolls the strip to it. The index change recomposes renderCatList, so the
 * lower row switches to that category's chatBotList. Card taps hand the chat bot id, with the
 * catalogue card type and module label, to the caller's showChatBotDetail.
 */
package ai.raltelio.dearmate.compose

import analytics.CardType
import analytics.ModuleLabel
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import app.chatbot.model.CatListCircle
import ai.raltelio.dearmate.R
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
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
import kotlinx.coroutines.launch
import app.chatbot.model.HomeItem

@Composable
fun LazyItemScope.CategoryItemContent(
    index: Int,
    categories: List<HomeItem.CategoryDetail>,
    selectedCategory: Int,
    selectedInfo: MutableState<Int>,
    isVisibleScrollBtn: MutableState<Int>,
    listState: LazyListState,
) {
    Column {
        // This scope is tied to this item's composition, so a running scroll animation is
        // cancelled if the item leaves composition.
        val coroutineScope = rememberCoroutineScope()

        Box(
            modifier = Modifier
                .clickable(
                    interactionSource = MutableInteractionSource(),
                    indication = null,
                ) {
                    // Every circle and the card row in renderCatList read this shared state, so
                    // writing it recomposes them all, and only this index then looks selected.
                    selectedInfo.value = index
                    coroutineScope.launch {
                        // animateScrollToItem suspends while it animates, which is why it runs in
                        // the launched coroutine and not directly in the click handler.
                        listState.animateScrollToItem(index)
                    }
                }
                .size(64.dp)
                .clip(CircleShape)
                .background(
                    colorResource(id = if (selectedInfo.value == index) R.color.white else 2131099666)
                ),
            contentAlignment = Alignment.Center
        ) {
            // index is always in range here because renderCatList creates exactly catList.size
            // items.
            val category = categories[index].categoryInfo
            // An id of -10 marks the "all" category, which uses a bundled icon
            if (category.categoryId == -10) {
                Image(
                    painter = painterResource(id = if (selectedInfo.value == index) 2131231179 else 2131231178),
                    contentDescription = "category all icon",
                )
            } else {
                // Coil loads imageUrl while this circle is selected and iconUrl otherwise, so
                // selecting a circle swaps the picture as well as the background.
                AsyncImage(
                    model = ImageRequest.Builder(LocalContext.current)
                        .data(if (selectedInfo.value == index) category.imageUrl else category.iconUrl)
                        .build(),
                    contentDescription = "category icon",
                    contentScale = ContentScale.Crop,
                )
            }
        }

        Spacer(modifier = Modifier.height(6.dp))

        // A null or empty name draws no label, leaving the Spacer as the last child; the `?: ""`
        // below only satisfies the nullable type.
        if (!categories[index].categoryInfo.categoryName.isNullOrEmpty()) {
            // The fixed 64 dp width matches the circle, so long names are cut with an ellipsis on
            // one line. Selected labels are bold with -0.06 sp letter spacing, and unselected ones
            // are normal weight with -0.14 sp.
            Text(
                text = categories[index].categoryInfo.categoryName ?: "",
                modifier = Modifier.width(64.dp),
                color = colorResource(id = if (selectedInfo.value == index) 2131100346 else 2131099751),
                fontSize = 14.sp,
                fontWeight = if (selectedInfo.value == index) FontWeight.Bold else FontWeight.Normal,
                fontFamily = FontFamily(Font(if (selectedInfo.value == index) 2131296259 else 2131296257)),
                letterSpacing = (if (selectedInfo.value == index) -0.06 else -0.14).sp,
                textAlign = TextAlign.Center,
                lineHeight = 20.sp,
                overflow = TextOverflow.Ellipsis,
                maxLines = 1,
            )
        }
    }
}

/**
 * The category strip of the mate tab: one circle button per category and, below it, the cards of
 * the selected category's mates. A card tap opens that mate's profile.
 */
@Composable
fun renderCatList(tdt: CatListCircle, showChatBotDetail: (Int, CardType, ModuleLabel) -> Unit) {
    // Starting at 0 makes the first category selected when the strip first shows.
    val selectedInfo = remember { mutableStateOf(0) }
    val isVisibleScrollBtn = remember { mutableStateOf(0) }
    // The strip's scroll state is hoisted here so that each item's click handler can scroll the
    // whole row.
    val listState = rememberLazyListState()
    LazyRow(
        state = listState,
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        contentPadding = PaddingValues(horizontal = 20.dp),
    ) {
        items(tdt.catList.size) { index ->
            CategoryItemContent(index, tdt.catList, selectedInfo.value, selectedInfo, isVisibleScrollBtn, listState)
        }
    }
    // getOrNull returns null when the index is past the list, for example index 0 with an empty
    // catList. The early return then skips the spacer and the card row, leaving only the strip.
    val selected = tdt.catList.getOrNull(selectedInfo.value) ?: return
    Spacer(modifier = Modifier.height(16.dp))
    // The message button and the profile image on each card both use this callback, so either tap
    // opens the profile with the same card type and label.
    val openProfile: (Int) -> Unit = { showChatBotDetail(it, CardType.CatlistCircle, ModuleLabel.CatListLabel) }
    LazyRow(
        horizontalArrangement = Arrangement.spacedBy(12.dp),
        contentPadding = PaddingValues(horizontal = 20.dp, vertical = 2.dp),
    ) {
        // Cards follow the order of the selected category's chatBotList.
        items(selected.chatBotList) { chatBot ->
            ChatItem(item = chatBot, onDirectMessageButtonClick = openProfile, onProfileImageClick = openProfile)
        }
    }
}
