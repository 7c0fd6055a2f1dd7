/*
 * Forwards quick-reply taps from the message list to the view model. Each tap launches a
 * QuickReplyClickCoroutine on the io dispatcher, inside the view model's scope.
 */
package ai.raltelio.dearmate.view.chat

import app.adapter.ChatMessageAdapter
import app.chat3.QuickReplyClickCoroutine
import app.chat4.QuickReplyUiModel
import app.util.CoroutineScopes
import kotlinx.coroutines.launch

class ChatDetailMessageListener(
    chatDetailActivity: ChatDetailActivity
) : ChatMessageAdapter.OnMessageClickListener {
    private var chatDetailActivity =
        chatDetailActivity

    override fun onMessageClick(quickReplyUiModel: QuickReplyUiModel) {
        val viewModel = chatDetailActivity.viewModel
        CoroutineScopes.viewModelScope(viewModel).launch(
            viewModel.ioDispatcher,
            block = { QuickReplyClickCoroutine(quickReplyUiModel, viewModel).run() }
        )
    }
}
