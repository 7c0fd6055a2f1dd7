/*
 * Returns the UI state with the comment at index replaced by a copy whose isUnlike is set to
 * enabled, isLike cleared and likeCount set to count.
 */
package ai.raltelio.dearmate.view.content

internal class ReplaceEventAt(
    private val index: Int,
    private val enabled: Boolean,
    private val count: Int
) : (ContentDetailViewModel.UiState) -> ContentDetailViewModel.UiState {

    override fun invoke(
        state: ContentDetailViewModel.UiState
    ): ContentDetailViewModel.UiState {
        // A null detail or an index outside the comment list throws; all other comments keep their
        // positions.
        return state.copy(
            detail = state.detail!!.let { detail ->
                detail.copy(
                    comments = detail.comments.toMutableList().apply {
                        set(index, get(index).copy(
                            isUnlike = enabled,
                            isLike = false,
                            likeCount = count
                        ))
                    }
                )
            }
        )
    }
}
