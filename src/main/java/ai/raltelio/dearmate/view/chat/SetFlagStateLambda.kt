/*
 * A state reducer that sets ChatState.isLoading to the flag given at construction and keeps every
 * other field.
 */
package ai.raltelio.dearmate.view.chat

class SetFlagStateLambda(
    z: Boolean
) : Function1<ChatDetailViewModel.ChatState, ChatDetailViewModel.ChatState> {
    private val z = z

    override fun invoke(chatState: ChatDetailViewModel.ChatState): ChatDetailViewModel.ChatState {
        return chatState.copy(isLoading = z)
    }
}
