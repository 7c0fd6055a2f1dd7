/*
 * A state reducer that sets ChatState.userMessage to the string given at construction.
 */
package ai.raltelio.dearmate.view.chat

class SetTextStateLambda(
    str: String
) : Function1<ChatDetailViewModel.ChatState, ChatDetailViewModel.ChatState> {
    private val str = str

    override fun invoke(chatState: ChatDetailViewModel.ChatState): ChatDetailViewModel.ChatState {
        return chatState.copy(userMessage = str)
    }
}
