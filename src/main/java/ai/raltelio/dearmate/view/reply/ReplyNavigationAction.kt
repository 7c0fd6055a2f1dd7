/*
 * Closes the reply screen after publishing a pair to MainFeedViewModel.contentsState: the intent's
 * CONTENT_ID and the current comment count, each defaulting to 0.
 */
package ai.raltelio.dearmate.view.reply

import ai.raltelio.dearmate.view.main.feed.MainFeedViewModel
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

class ReplyNavigationAction(private val activity: ReplyDetailActivity) : Function0<Unit> {
    override fun invoke() {
        activity.lifecycleScope.launch {
            val intent = activity.intent
            MainFeedViewModel.contentsState.value = intent.getIntExtra("CONTENT_ID",0) to
                (activity.viewModel.state.value.contentInfo?.commentCount ?: 0)
        }
        activity.finish()
    }
}
