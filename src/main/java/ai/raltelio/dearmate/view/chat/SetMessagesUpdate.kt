package ai.raltelio.dearmate.view.chat

import app.model3.Messages
import message.BaseMessage2

class SetMessagesUpdate(
    private val items: List<BaseMessage2>,
    private val extraItems: List<BaseMessage2>
) : (ChatDetailViewModel.ChatState) -> ChatDetailViewModel.ChatState {
    /**
     * extraItems become baseMessage and items become pendingMessage. Both are wrapped with the
     * same 2 that DedupeMessagesUpdate uses.
     */
    override fun invoke(state: ChatDetailViewModel.ChatState): ChatDetailViewModel.ChatState =
        state.copy(baseMessage = Messages(extraItems, 2), pendingMessage = Messages(items, 2))
}
