package ai.raltelio.dearmate.view.content

internal class SetLoadingState(
    private val loading: Boolean
) : (ContentDetailViewModel.UiState) -> ContentDetailViewModel.UiState {

    override fun invoke(
        state: ContentDetailViewModel.UiState
    ): ContentDetailViewModel.UiState {
        // The flag is stored in isBookmark. A null detail stays null instead of throwing.
        return state.copy(detail = state.detail?.copy(isBookmark = loading))
    }
}
