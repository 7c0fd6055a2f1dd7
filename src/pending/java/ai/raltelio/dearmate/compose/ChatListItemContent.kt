package ai.raltelio.dearmate.compose

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.ui.unit.dp
import home.ChatBotAction
import app.chatbot.model.ChatBotListItem
import home.HomeEvent
import app.chatbot.model.HomeItem
import analytics.CardType
import analytics.ModuleLabel

/**
 * A class that contains the [invoke] function that is used to generate the items of the chat list.
 *
 * Based on the type of the item, it will generate the corresponding content. Any item that is not
 * a banner or category item marks the list as no longer loading.
 *
 * @param loadingState the state that indicates if the list is loading or not.
 * @param itemsState the state that contains the items that will be displayed in the list.
 * @param onItemClick the callback that will be called when an item is clicked.
 * @param onAction the callback that receives the events of the banner, sub category and chat bot items.
 * @param onSecondaryAction the secondary callback of the event banner and category items.
 * @param onPrimaryAction the first card callback of the chat bot items.
 * @param onSecondaryItemAction the second card callback of the chat bot items.
 * @param onRetry the callback passed to the chat bot items.
 * @param onDismiss the callback that receives the actions of the chat bot items.
 *
 * @see invoke
 */
class ChatListItemContent(
    private val loadingState: MutableState<Boolean>,
    private val itemsState: State<List<HomeItem>>,
    private val onItemClick: (Int) -> Unit,
    private val onAction: (HomeEvent) -> Unit,
    private val onSecondaryAction: (Int) -> Unit,
    private val onPrimaryAction: (Int, CardType, ModuleLabel) -> Unit,
    private val onSecondaryItemAction: (Int, CardType, ModuleLabel) -> Unit,
    private val onRetry: () -> Unit,
    private val onDismiss: (ChatBotAction) -> Unit,
) {
    /**
     * Each item reads itemsState.value, so any change to the list recomposes the visible items.
     */
    @Composable
    operator fun invoke(
        lazyItemScope: LazyItemScope,
        index: Int,
    ) {
        // index must lie within the current items, or this throws.
        val item = itemsState.value[index]
        val lastIndex = itemsState.value.lastIndex

        when (item) {
            is HomeItem.RecommendBanner -> {
                BannerList(
                    item = item.bannerList,
                    onAction = onAction,
                    onItemClick = onItemClick,
                )
                // Only the recommend banner gets this 4 dp gap below it.
                Spacer(modifier = Modifier.height(4.dp))
            }

            is HomeItem.EventBanner -> EventBannerList(
                item = item,
                onItemClick = onItemClick,
                onSecondaryAction = onSecondaryAction,
            )

            is HomeItem.CategoryDetail -> ProfileItem(
                detail = item,
                category = item.category.name,
                onSecondaryAction = onSecondaryAction,
                onItemClick = onItemClick,
            )

            is HomeItem.SubCategoryDetail -> SubCategoryItem(
                onAction = onAction,
                detail = item,
            )

            else -> {
                // This runs during composition for every item not matched above, even ones that
                // compose nothing.
                loadingState.value = false
                // Unmatched items that are not ChatBotListItem show nothing but still clear
                // loading and can receive the trailing spacer.
                if (item is ChatBotListItem) {
                    ChatBotListSection(
                        item = item,
                        onPrimaryAction = onPrimaryAction,
                        onSecondaryItemAction = onSecondaryItemAction,
                        onAction = onAction,
                        onRetry = onRetry,
                        onDismiss = onDismiss,
                    )
                }
            }
        }

        // Only the final item gets the 71 dp gap. With 5 items, that is index 4.
        if (index == lastIndex) {
            // Extra space after the last item.
            Spacer(modifier = Modifier.height(71.dp))
        }
    }
}
