package app.chat3

import ai.raltelio.dearmate.view.chat.ChatDetailViewModel
import ai.raltelio.dearmate.view.chat.SetPrioritizedItemsState
import channel.f_2

class DeleteMessageCoroutine(
    val viewModel: ChatDetailViewModel,
    val inputString: String
) {
    suspend fun run() {
        val messages = viewModel.state.value.pendingMessage.messages
        // Only the first pending message whose s() equals inputString is used.
        val index = messages.indexOfFirst { message ->
            message.s() == inputString
        }
        
        // With no match, nothing is updated or sent.
        if (index > -1) {
            val targetMessage = messages[index]
            // The state is set before the request on the channel is issued.
            viewModel.updateState(SetPrioritizedItemsState(listOf(targetMessage)))
            val currentChannel = viewModel.currentChannel
            currentChannel.b.i(
                currentChannel,
                targetMessage.m,
                f_2()
            )
        }
    }
}
