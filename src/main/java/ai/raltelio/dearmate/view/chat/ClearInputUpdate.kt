/*
 * Stateless reducer that empties the typed message and keeps every other field.
 */
package ai.raltelio.dearmate.view.chat

object ClearInputUpdate : (ChatDetailViewModel.ChatState) -> ChatDetailViewModel.ChatState {
    override fun invoke(state: ChatDetailViewModel.ChatState): ChatDetailViewModel.ChatState {
        return state.copy(
            userMessage = ""
        )
    }
}
