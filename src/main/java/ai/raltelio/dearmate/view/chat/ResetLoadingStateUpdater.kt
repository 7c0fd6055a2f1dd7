package ai.raltelio.dearmate.view.chat

/**
 * State reducer that ends loading and copies every other field unchanged.
 */
object ResetLoadingStateUpdater : (ChatDetailViewModel.ChatState) -> ChatDetailViewModel.ChatState {
    override fun invoke(chatState: ChatDetailViewModel.ChatState): ChatDetailViewModel.ChatState =
        chatState.copy(isLoading = false)
}
