/*
 * Collects the profile activity's state and adjusts the collapsing toolbar's scroll flags on each
 * emission. As a result, the app bar only scrolls away when there is content to scroll.
 */
package ai.raltelio.dearmate.view.mate

import com.google.android.material.appbar.AppBarLayout
import databinding.MateDetailBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

class ChatBotProfileCollector(
    private val activity: ChatBotProfileActivity,
    private val binding: MateDetailBinding
) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // This suspends for as long as the state flow keeps emitting, and it ends only when the
        // launching scope is cancelled.
        activity.viewModel.state.collect(AppBarScrollFlagsUpdater(binding))
    }

    class AppBarScrollFlagsUpdater(
        private val binding: MateDetailBinding
    ) : FlowCollector<MateDetailViewModel.MateDetailState> {
        override suspend fun emit(value: MateDetailViewModel.MateDetailState) {
            val layoutParams = binding.collapsingToolbar.layoutParams as AppBarLayout.LayoutParams
            if (value.contents.isEmpty()) {
                // Zero clears all flags, which pins the toolbar while the list is empty.
                layoutParams.setScrollFlags(0)
            } else {
                layoutParams.setScrollFlags(AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL or AppBarLayout.LayoutParams.SCROLL_FLAG_EXIT_UNTIL_COLLAPSED)
            }
        }
    }
}
