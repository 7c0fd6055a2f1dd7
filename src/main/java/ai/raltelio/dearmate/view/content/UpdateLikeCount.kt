package ai.raltelio.dearmate.view.content

class UpdateLikeCount(private val liked: Boolean) :
    (ContentDetailViewModel.UiState) -> ContentDetailViewModel.UiState {
    /**
     * Adds or removes one like and sets isLike, e.g. 4 becomes 5 when liked and 3 when not. A null
     * detail leaves the state as it is.
     */
    override fun invoke(uiState: ContentDetailViewModel.UiState): ContentDetailViewModel.UiState {
        val detail = uiState.detail ?: return uiState
        return uiState.copy(
            detail = detail.copy(
                likeCount = if (liked) detail.likeCount + 1 else detail.likeCount - 1,
                isLike = liked
            )
        )
    }
}
