/*
 * Shows the feedback flag, starts the waiting-message coroutine, sends the regeneration request
 * through channelRepository, reports any exception to handleError, and clears the flag in every
 * case.
 */
package app.chat3

import ai.raltelio.dearmate.view.chat.ChatDetailViewModel
import ai.raltelio.dearmate.view.chat.WaitingMessageCoroutine
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.repository.ChannelRepository

class RegenerateMessageCoroutine(
    val viewModel: ChatDetailViewModel,
    val channelUrl: String,
    val messageId: Long,
    val userId: String,
    val feedback: String,
    /** Where the regeneration request goes (its logMateEvent posts mates/chat/regenerate). */
    val channelRepository: ChannelRepository,
) {

    suspend fun run() {
        viewModel.setFeedbackVisible(true)


        try {
            // launch returns at once, so the waiting coroutine runs alongside the request and can
            // keep running after the finally block.
            viewModel.viewModelScope.launch { WaitingMessageCoroutine(viewModel).run(this) }

            // 메시지 재생성을 요청함
            channelRepository.logMateEvent(messageId, channelUrl, userId, feedback)
        } catch (e: Exception) {
            viewModel.handleError(e)
        } finally {
            viewModel.setFeedbackVisible(false)
        }
    }
}
