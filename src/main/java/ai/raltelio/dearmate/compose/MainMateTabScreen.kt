/*
 * Shows a home tab made of a horizontal row of tag chips above a vertical list of home items, and
 * keeps the two in step. Tags come from module titles, and each tag maps to the list indices that
 * carry it. Clicking a chip scrolls the main list. When a user scroll of the main list settles,
 * the chip row follows it. The shared settledIndex and isTagClicked state connect these two
 * directions. Separately, each list position is logged once, the first time it becomes visible,
 * and is recorded in the caller-supplied visibleItems set.
 */
package ai.raltelio.dearmate.compose

import analytics.AnalyticsEvents
import analytics.CardType
import analytics.ModuleLabel
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import app.chatbot.model.BannerMiddle
import app.chatbot.model.CatListCircle
import app.chatbot.model.CbCircleCat
import app.chatbot.model.CbPosterOuttextRecd
import app.chatbot.model.CbShortsRecd
import app.chatbot.model.CbZzalRecd
import app.chatbot.model.FeedItem
import app.chatbot.model.HomeItem
import app.chatbot.model.RecommendItem
import app.chatbot.model.SlimCard

/**
 * visibleItems is both read and replaced here. Because the caller owns the flow, positions already
 * logged stay recorded for as long as the caller keeps that flow.
 */
@Composable
fun MainMateTabScreen(
    listFlow: StateFlow<List<HomeItem>>,
    onBannerClickListener: (RecommendItem) -> Unit,
    onProfileImageClick: (profileUrl: Int) -> Unit,
    onDirectMessageButtonClick: (index: Int) -> Unit,
    onClickDmForShorts: (profileUrl: Int, card: CardType, module: ModuleLabel) -> Unit,
    onClickFeed: (feedItem: FeedItem) -> Unit,
    onShowAllEventBanner: () -> Unit,
    showChatBotProfile: (profileUrl: Int, card: CardType, module: ModuleLabel) -> Unit,
    visibleItems: MutableStateFlow<Set<Int>>
) {
    Column {
        val mainListState = rememberLazyListState()
        val tagListState = rememberLazyListState()
        // Main-list index that decides chip selection: a chip is highlighted when its tag's index
        // set contains this value.
        var settledIndex by remember { mutableStateOf(0) }
        // Set by a chip click and cleared by the next settle. That settle therefore keeps the
        // clicked target instead of overwriting settledIndex with firstVisibleItemIndex.
        var isTagClicked by remember { mutableStateOf(false) }

        // Once the main list stops scrolling, moves the tag row along, unless the scroll came from a tag click
        LaunchedEffect(mainListState.isScrollInProgress) {
            if (!mainListState.isScrollInProgress) {
                if (!isTagClicked) {
                    settledIndex = mainListState.firstVisibleItemIndex
                    // The main-list index minus one is used directly as the tag row position. For
                    // example, first visible item 5 scrolls the row to position 4. At index 0 the
                    // row is not moved.
                    if (settledIndex > 0) {
                        tagListState.animateScrollToItem(settledIndex - 1)
                    }
                } else {
                    // Consumes the flag, so the following user scroll syncs the row again.
                    isTagClicked = false
                }
            }
        }

        val homeItems by listFlow.collectAsState()
        var tagIndexMap by remember { mutableStateOf(emptyMap<String, Set<Int>>()) } // Map<Tag, indices of the items>

        // Rebuilt whenever homeItems changes. LinkedHashMap keeps tags in first-appearance order,
        // so chips follow list order. For example, items [CbCircleCat "A", SlimCard "B",
        // CbShortsRecd "A"] give {"A": {0, 2}, "B": {1}}.
        LaunchedEffect(homeItems) {
            val map = LinkedHashMap<String, MutableSet<Int>>()
            homeItems.forEachIndexed { index, item ->
                // A module's tag is its title (the module order gives it).
                val tag = when (item) {
                    is CbCircleCat -> item.title
                    is CbPosterOuttextRecd -> item.title
                    is CbShortsRecd -> item.title
                    is SlimCard -> item.title
                    is BannerMiddle -> item.title
                    else -> ""
                }
                // Items with an empty tag, and items without a title, get no tag entry.
                if (tag.isNotEmpty()) {
                    // getOrDefault hands back a new set for an unseen tag without storing it, so
                    // the set is put back into the map below.
                    val indices = map.getOrDefault(tag, LinkedHashSet())
                    indices.add(index)
                    map[tag] = indices
                }
            }
            // Assigning a new read-only map to the state recomposes the chip row with the new
            // tags.
            tagIndexMap = map.toMap()
        }

        val tags = tagIndexMap.keys.toList()
        LazyRow(
            state = tagListState,
            contentPadding = PaddingValues(horizontal = 20.dp),
        ) {
            items(tags.size) { index ->
                val tag = tags[index]
                val coroutineScope = rememberCoroutineScope()
                // Selection is recomputed on each recomposition, so it moves whenever settledIndex
                // changes.
                ChatTagLabel(
                    title = tag,
                    selected = tagIndexMap[tag]?.contains(settledIndex) == true
                ) { clicked ->
                    val target = tagIndexMap[clicked]?.firstOrNull() ?: return@ChatTagLabel
                    isTagClicked = true
                    // Updated before the scroll starts, so the chip highlights at once rather than
                    // after the list settles.
                    settledIndex = target
                    coroutineScope.launch { mainListState.animateScrollToItem(target) }
                }
            }
        }

        // One flag drives both the 12 dp spacer here and the item spacing of the main list (12 dp
        // when true, 20 dp otherwise).
        val compactSpacing by rememberSaveable { mutableStateOf(true) }
        if (compactSpacing) {
            Spacer(modifier = Modifier.height(12.dp))
        }

        // derivedStateOf makes the logging effect below restart only when the first index or the
        // visible count actually change, not on every scroll frame.
        val firstVisibleItemIndex by remember { derivedStateOf { mainListState.firstVisibleItemIndex } }
        val visibleItemCount by remember { derivedStateOf { mainListState.layoutInfo.visibleItemsInfo.size } }

        // Logs a view event for each item the first time it becomes visible
        LaunchedEffect(firstVisibleItemIndex, visibleItemCount) {
            val layoutInfo = mainListState.layoutInfo
            // Once the set holds as many positions as there are items, no further checks run.
            if (homeItems.isNotEmpty() && visibleItems.value.size < homeItems.size) {
                val visibleCount = layoutInfo.visibleItemsInfo.size
                for (offset in 0 until visibleCount) {
                    // Absolute list position of the visible item. For example,
                    // firstVisibleItemIndex 3 with offset 2 gives position 5.
                    val position = firstVisibleItemIndex + offset
                    if (!visibleItems.value.contains(position)) {
                        val (contentsType, label) = when (homeItems[position]) {
                            is CbShortsRecd -> CardType.CbShortsRecd to ModuleLabel.CbLabel
                            is CbZzalRecd -> CardType.CbZzalRecd to ModuleLabel.CbLabel
                            is CbPosterOuttextRecd -> CardType.CbPosterOuttextRecd to ModuleLabel.CbLabel
                            is SlimCard -> CardType.FeedSlimcard to ModuleLabel.FeedLabel
                            is CbCircleCat -> CardType.CbCircleCat to ModuleLabel.CbLabel
                            is CatListCircle -> CardType.CatlistCircle to ModuleLabel.CatListLabel
                            is BannerMiddle -> CardType.BannerMiddle to ModuleLabel.BanLabel
                            else -> CardType.NoneType to ModuleLabel.NoneLabel
                        }
                        // Items of unmapped types are still marked as seen below, but no event is
                        // logged for them.
                        if (contentsType != CardType.NoneType) {
                            AnalyticsEvents.logMateListViewDetail(contentsType, label)
                        }
                        // Assigning a new set, rather than changing the current one in place, is
                        // what makes the StateFlow emit the update.
                        visibleItems.value = visibleItems.value + position
                    }
                }
            }
        }

        // A second collection of the same flow, passed as State so ChatListItemContent can read
        // the current list. The item builder it returns is then called with each LazyItemScope and
        // index.
        val itemsState = listFlow.collectAsState()
        val itemContent = ChatListItemContent(
            itemsState,
            onProfileImageClick = onProfileImageClick,
            onDirectMessageButtonClick = onDirectMessageButtonClick,
            showChatBotProfile = showChatBotProfile,
            onClickDmForShorts = onClickDmForShorts,
            onShowAllEventBanner = onShowAllEventBanner,
            onBannerClickListener = onBannerClickListener,
            onClickFeed = onClickFeed
        )
        LazyColumn(
            state = mainListState,
            verticalArrangement = Arrangement.spacedBy(if (compactSpacing) 12.dp else 20.dp),
        ) {
            // Item count comes from homeItems, while the content builder reads itemsState. Both
            // observe the same listFlow.
            items(homeItems.size) { index ->
                itemContent(this, index)
            }
        }
    }
}

/**
 * Pill-shaped chip showing "#title". The selected flag swaps the background, border and text
 * colour resources. A click reports the title back, not an index, so the caller looks the title up
 * in its own map.
 */
@Composable
fun ChatTagLabel(
    title: String,
    selected: Boolean,
    onClick: (String) -> Unit
) {
    Box(
        modifier = Modifier
            .clickable { onClick(title) }
            .height(26.dp)
            .background(
                color = colorResource(id = if (selected) 2131099828 else 2131100368),
                shape = RoundedCornerShape(16.dp)
            )
            .border(
                width = 1.dp,
                color = colorResource(id = if (selected) 2131099828 else 2131099830),
                shape = RoundedCornerShape(16.dp)
            )
            .padding(horizontal = 10.dp),
        contentAlignment = Alignment.Center
    ) {
        Text(
            text = "#$title",
            color = colorResource(id = if (selected) 2131100368 else 2131099830),
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
            fontFamily = FontFamily(Font(2131296257)),
            lineHeight = 14.sp
        )
    }
}
