package ai.raltelio.dearmate.view.chat

import app.model3.Messages
import app.alert.BaseMessage as BaseMessage2

class SetMessagesUpdate(
    private val items: List<BaseMessage2>,
    private val extraItems: List<BaseMessage2>
) : (ChatDetailViewModel.ChatState) -> ChatDetailViewModel.ChatState {
    /**
     * extraItems become baseMessage and items become pendingMessage, each list under a new id.
     */
    override fun invoke(state: ChatDetailViewModel.ChatState): ChatDetailViewModel.ChatState =
        state.copy(baseMessage = Messages(extraItems), pendingMessage = Messages(items))
}
