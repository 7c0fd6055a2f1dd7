package app.chat3

import ai.raltelio.dearmate.view.chat.ChatDetailViewModel
import ai.raltelio.dearmate.view.chat.WaitingMessageCoroutine
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import repository.ChannelRepository

class RegenerateMessageCoroutine(
    val viewModel: ChatDetailViewModel,
    val channelUrl: String,
    val messageId: Long,
    val userId: String,
    val feedback: String,
) {

    suspend fun run() {
        // The finally block hides feedback again on both success and failure.
        viewModel.setFeedbackVisible(true)


        try {
            // launch returns at once, so the waiting coroutine runs alongside the request, and its
            // own failures are not caught here.
            viewModel.viewModelScope.launch(block = WaitingMessageCoroutine(viewModel))

            // 메시지 재생성을 요청함
            (viewModel.chatRoomSetupUseCase.repository as ChannelRepository).regenerateMessage(messageId, channelUrl, userId, feedback)
        } catch (e: Exception) {
            viewModel.handleError(e)
        } finally {
            viewModel.setFeedbackVisible(false)
        }
    }
}
