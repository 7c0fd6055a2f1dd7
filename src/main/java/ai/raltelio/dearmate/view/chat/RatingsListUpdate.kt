package ai.raltelio.dearmate.view.chat

import app.model3.Messages
import app.alert.BaseMessage

/**
 * Puts the given ratings ahead of the messages already pending, keeping their order.
 */
class RatingsListUpdate(val ratings : List<BaseMessage>) : (ChatDetailViewModel.ChatDetailUiState) -> ChatDetailViewModel.ChatDetailUiState {
    override fun invoke(state: ChatDetailViewModel.ChatDetailUiState): ChatDetailViewModel.ChatDetailUiState {
        return state.copy(
            pendingMessage = Messages(ratings + state.pendingMessage.messages, 2)
        )
    }
}
