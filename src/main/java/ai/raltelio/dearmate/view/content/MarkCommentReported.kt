/*
 * State reducer that hides the comment at index by setting isHidden in a copied list. A null
 * detail passes through unchanged, and an out-of-range index throws.
 */
package ai.raltelio.dearmate.view.content

class MarkCommentReported(
    private val index: Int,
) : (ContentDetailViewModel.UiState) -> ContentDetailViewModel.UiState {
    override fun invoke(uiState: ContentDetailViewModel.UiState): ContentDetailViewModel.UiState {
        return uiState.copy(
            detail = uiState.detail?.let { detail ->
                detail.copy(
                    comments = detail.comments.toMutableList().apply {
                        this[index] = this[index].copy(isHidden = true)
                    }
                )
            }
        )
    }
}
