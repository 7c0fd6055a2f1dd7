package ai.raltelio.dearmate.view.content

class UpdateCommentReaction(
    private val index: Int,
    private val selected: Boolean,
    private val count: Int
) : (ContentDetailViewModel.UiState) -> ContentDetailViewModel.UiState {
    override fun invoke(uiState: ContentDetailViewModel.UiState): ContentDetailViewModel.UiState {
        val detail = uiState.detail!!
        val comments = detail.comments.toMutableList()
        // Sets isLike and likeCount to the given values instead of adjusting them, and clears isUnlike; throws when
        // detail is null or index is out of range.
        comments[index] = comments[index].copy(isLike = selected, isUnlike = false, likeCount = count)
        return uiState.copy(detail = detail.copy(comments = comments))
    }
}
