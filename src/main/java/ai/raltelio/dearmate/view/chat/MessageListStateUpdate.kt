package ai.raltelio.dearmate.view.chat

import ai.raltelio.dearmate.view.chat.ChatDetailViewModel.ChatState
import app.alert.BaseMessage
import app.model3.Messages

/**
 * Appends messages to the base message list.
 *
 * @property messages the messages added after the current base messages.
 */
class MessageListStateUpdate(
    private val messages: List<BaseMessage>
) : (ChatState) -> ChatState {
    /**
     * New messages go after the existing ones in the given order. Duplicates are kept, and an
     * empty list leaves the content unchanged.
     */
    override fun invoke(currentState: ChatState): ChatState {
        return currentState.copy(
            baseMessage = Messages(
                messages = currentState.baseMessage.messages.plus(messages)
            )
        )
    }
}
