/*
 * Handles the header's push toggle. Each toggle launches setPushTriggerOption with the new Boolean
 * on the io dispatcher.
 */
package ai.raltelio.dearmate.view.chat

import app.chat3.PushTriggerOptionLambda
import app.util.CoroutineScopes
import kotlinx.coroutines.launch

class SetPollingEnabledLambda(
    chatDetailActivity: ChatDetailActivity
) : Function1<Boolean, Unit> {
    private val chatDetailActivity = chatDetailActivity

    override fun invoke(z: Boolean) {
        val viewModel = chatDetailActivity.viewModel
        // Rapid toggles each start their own coroutine, with no cancellation or ordering between
        // them.
        CoroutineScopes.viewModelScope(viewModel).launch(
            viewModel.ioDispatcher,
            block = { viewModel.setPushTriggerOption(z) }
        )
    }
}
