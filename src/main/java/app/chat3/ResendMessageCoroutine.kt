/*
 * Looks up a pending message by its request id. When found, hands it to the provider's markAsRead
 * on the current channel and restarts the timer; otherwise does nothing.
 */
package app.chat3

import ai.raltelio.dearmate.view.chat.ChatDetailViewModel

internal class ResendMessageCoroutine(
    private val viewModel: ChatDetailViewModel,
    private val messageId: String,
) {
    suspend fun run() {
        val messages = viewModel.state.value.pendingMessage.messages
        val location = messages.indexOfFirst { it.requestId == messageId }

        if (location > -1) {
            val channel = viewModel.currentChannel
            viewModel.sendBirdProvider.markAsRead(channel, viewModel.state.value.pendingMessage.messages[location])
            viewModel.startTimer()
        }
    }
}
