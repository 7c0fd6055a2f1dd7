/*
 * A state reducer that keeps everything in ChatState except menuList, which it replaces with an
 * empty list.
 */
package ai.raltelio.dearmate.view.chat

object ClearMessagesStateLambda : Function1<ChatDetailViewModel.ChatState, ChatDetailViewModel.ChatState> {
    override fun invoke(chatState: ChatDetailViewModel.ChatState): ChatDetailViewModel.ChatState {
        return chatState.copy(menuList = emptyList())
    }
}
