package ai.raltelio.dearmate.view.chat

import ai.raltelio.dearmate.view.chat.ChatDetailViewModel.ChatState
import app.chat4.ChatResponseModel

/**
 * Updates the auto-reply flag and the last chat response in the state.
 *
 * @property autoReply the new auto-reply flag.
 * @property lastResponse chat response of the last chat.
 */
class InputEnabledStateUpdate(
    private val autoReply: Boolean,
    private val lastResponse: ChatResponseModel
) : (ChatState) -> ChatState {
    /**
     * Returns a copy in which only these two fields change. Every other field of the current state
     * is kept as is.
     */
    override fun invoke(currentState: ChatState) = currentState.copy(
        isVisibleQuick = autoReply,
        lastResponse = lastResponse
    )
}
