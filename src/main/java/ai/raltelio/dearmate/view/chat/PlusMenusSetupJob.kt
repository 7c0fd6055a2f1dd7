/*
 * Builds the plus-menu pager and its tabs from view model state while the activity is started. The
 * job runs repeatOnLifecycle, so collection starts again on each return to STARTED. A selector
 * narrows state to the room's plusMenus list. Each emission installs a new pager adapter and then
 * attaches a tab mediator to it.
 */
package ai.raltelio.dearmate.view.chat

import ai.raltelio.dearmate.compose.TabConfigStrategy
import ai.raltelio.dearmate.view.chat.adapter.PlusMenusViewPagerAdapter as PlusMenuPagerAdapter
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.google.android.material.tabs.TabLayoutMediator
import flowext.select
import kotlinx.coroutines.flow.FlowCollector
import app.model.ChatRoomDetailInfo

class PlusMenusSetupJob(
    private val activity: ChatDetailActivity,
    private val menuType: Int,
    private val menuCount: Int
) {
    suspend operator fun invoke() {
        activity.repeatOnLifecycle(Lifecycle.State.STARTED) {
            PlusMenusStateCollector(activity, menuType, menuCount).invoke()
        }
    }

    private class PlusMenusStateCollector(
        private val activity: ChatDetailActivity,
        private val menuType: Int,
        private val menuCount: Int
    ) {
        suspend operator fun invoke() {
            activity.viewModel.state.select(MenuItemsSelector)
                .collect(PlusMenusCollector(activity, menuType, menuCount))
        }

        private object MenuItemsSelector :
            (ChatDetailViewModel.ChatState) -> List<ChatRoomDetailInfo.Menu>? {
            override fun invoke(state: ChatDetailViewModel.ChatState): List<ChatRoomDetailInfo.Menu>? =
                state.chatRoomDetailInfo?.plusMenus
        }

        private class PlusMenusCollector(
            private val activity: ChatDetailActivity,
            private val menuType: Int,
            private val menuCount: Int
        ) : FlowCollector<List<ChatRoomDetailInfo.Menu>?> {
            override suspend fun emit(value: List<ChatRoomDetailInfo.Menu>?) {
                // A null list becomes empty, so the adapter always receives a list; menuType and
                // menuCount pass through unchanged from the job's constructor.
                activity.binding.viewPager.adapter = PlusMenuPagerAdapter(
                    menuType,
                    menuCount,
                    value ?: emptyList(),
                    PlusMenuClickHandler(activity)
                )

                // The adapter must be set first, because TabLayoutMediator.attach throws when the
                // pager has no adapter.
                TabLayoutMediator(
                    activity.binding.tabLayout,
                    activity.binding.viewPager,
                    TabConfigStrategy()
                ).attach()
            }
        }
    }
}
