package app.chat3

import ai.raltelio.dearmate.view.chat.ChatDetailViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * 현재 채널 정보(채널 URL, 마지막 메시지 시각, 입력 중인 메시지)를 저장합니다.
 */
class SaveChannelInfoCoroutine(val viewModel: ChatDetailViewModel) :
    suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // State is read three times. createdAt is null when no messages are loaded yet.
        viewModel.setChannelInfoUseCase.invoke(
            viewModel.state.value.channelUrl,
            viewModel.state.value.baseMessage.messages.lastOrNull()?.createdAt,
            viewModel.state.value.userMessage
        )
    }
}
