package ai.raltelio.dearmate.compose

import analytics.CardType
import analytics.ModuleLabel
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.chatbot.model.ChatBotListItem
import app.chatbot.model.FeedItem
import app.chatbot.model.HomeItem
import app.chatbot.model.RecommendItem

/**
 * The item content of the mate tab's home list: draws the home item at an index by its type.
 *
 * @param itemsState the state that contains the items that will be displayed in the list.
 * @param onProfileImageClick opens a mate's profile (its chatbot id).
 * @param onDirectMessageButtonClick starts a chat with a mate (its chatbot id).
 * @param showChatBotProfile opens a mate's profile from a module card.
 * @param onClickDmForShorts starts a chat from a shorts card.
 * @param onShowAllEventBanner opens the event list.
 * @param onBannerClickListener receives the banner taps.
 * @param onClickFeed receives the feed card taps.
 *
 * @see invoke
 */
class ChatListItemContent(
    private val itemsState: State<List<HomeItem>>,
    private val onProfileImageClick: (Int) -> Unit,
    private val onDirectMessageButtonClick: (Int) -> Unit,
    private val showChatBotProfile: (Int, CardType, ModuleLabel) -> Unit,
    private val onClickDmForShorts: (Int, CardType, ModuleLabel) -> Unit,
    private val onShowAllEventBanner: () -> Unit,
    private val onBannerClickListener: (RecommendItem) -> Unit,
    private val onClickFeed: (FeedItem) -> Unit,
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
                    list = item.list,
                    onDmBtnClickListener = onBannerClickListener,
                    onProfileImageClick = onProfileImageClick,
                )
                // Only the recommend banner gets this 4 dp gap below it.
                Spacer(modifier = Modifier.height(4.dp))
            }

            is HomeItem.EventBanner -> EventBannerList(
                onItemClickListener = onBannerClickListener,
                item = item,
            )

            is HomeItem.CategoryDetail -> ProfileItem(
                item = item,
                onProfileImageClick = onProfileImageClick,
                onDirectMessageButtonClick = onDirectMessageButtonClick,
            )

            is HomeItem.SubCategoryDetail -> SubCategoryItem(
                subCategoryDetail = item,
                parentTitle = item.categoryName.parentTitle,
                onDirectMessageButtonClick = onDirectMessageButtonClick,
                onProfileImageClick = onProfileImageClick,
            )

            is ChatBotListItem -> renderState(
                item,
                showChatBotProfile,
                onClickDmForShorts,
                onBannerClickListener,
                onShowAllEventBanner,
                onClickFeed,
            )
        }

        // Only the final item gets the 71 dp gap. With 5 items, that is index 4.
        if (index == lastIndex) {
            // Extra space after the last item.
            Spacer(modifier = Modifier.height(71.dp))
        }
    }
}
