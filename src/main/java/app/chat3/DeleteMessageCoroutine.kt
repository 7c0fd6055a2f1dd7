package app.chat3

import ai.raltelio.dearmate.view.chat.ChatDetailViewModel
import ai.raltelio.dearmate.view.chat.SetPrioritizedItemsState

class DeleteMessageCoroutine(
    val viewModel: ChatDetailViewModel,
    val inputString: String
) {
    suspend fun run() {
        val messages = viewModel.state.value.pendingMessage.messages
        // Only the first pending message whose s() equals inputString is used.
        val index = messages.indexOfFirst { message ->
            message.requestId == inputString
        }
        
        // With no match, nothing is updated or sent.
        if (index > -1) {
            val targetMessage = messages[index]
            // The failed message leaves the pending list; it was never stored on the server.
            viewModel.updateState(SetPrioritizedItemsState(listOf(targetMessage)))
        }
    }
}
