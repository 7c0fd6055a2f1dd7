/*
 * Prepends the given messages to the state's pending messages and keeps every other field, so new
 * ratings come before the messages already pending.
 */
package ai.raltelio.dearmate.view.chat

import app.model3.Messages
import app.alert.BaseMessage

class RatingsListUpdate(val ratings : List<BaseMessage>) : (ChatDetailViewModel.ChatState) -> ChatDetailViewModel.ChatState {
    override fun invoke(state: ChatDetailViewModel.ChatState): ChatDetailViewModel.ChatState {
        return state.copy(
            pendingMessage = Messages(ratings + state.pendingMessage.messages)
        )
    }
}
