/*
 * A state reducer that replaces ChatState.menuList with the list given at construction.
 */
package ai.raltelio.dearmate.view.chat

import app.model.Action

class SetMessagesStateLambda(
    list: ArrayList<Action>
) : Function1<ChatDetailViewModel.ChatState, ChatDetailViewModel.ChatState> {
    /**
     * The list is kept as a read-only List, and each invocation puts that same reference into the
     * new state.
     */
    private val list: List<Action> = list

    override fun invoke(chatState: ChatDetailViewModel.ChatState): ChatDetailViewModel.ChatState {
        return chatState.copy(menuList = list)
    }
}
