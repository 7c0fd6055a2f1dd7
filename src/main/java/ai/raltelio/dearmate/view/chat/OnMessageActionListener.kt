package ai.raltelio.dearmate.view.chat

import app.adapter.ActionListAdapter
import app.chat3.QuickReplyClickCoroutine
import app.chat4.QuickReplyUiModel
import kotlinx.coroutines.launch
import app.util.CoroutineScopes

/**
 * This class is used to define specific actions when a message is clicked
 *
 * @param activity The [ChatDetailActivity] instance
 */
class OnMessageActionListener(
    private val activity: ChatDetailActivity
) : ActionListAdapter.OnItemClickListener {
    /**
     * Each click launches its own coroutine on ioDispatcher in the view model's scope, so it keeps
     * running after the activity stops.
     */
    override fun onItemClick(data: QuickReplyUiModel) {
        with(activity.viewModel) {
            CoroutineScopes.forViewModel(this).launch(
                ioDispatcher,
                block = { QuickReplyClickCoroutine(data, activity.viewModel).run() }
            )
        }
    }
}
