/*
 * Returns the UI state with one comment removed; the comment at index is looked up, then removed
 * by equality, so the first equal comment in the list goes.
 */
package ai.raltelio.dearmate.view.content

internal class RemoveEventAt(
    private val index: Int
) : (ContentDetailViewModel.UiState) -> ContentDetailViewModel.UiState {

    override fun invoke(
        state: ContentDetailViewModel.UiState
    ): ContentDetailViewModel.UiState {
        return state.copy(
            detail = state.detail!!.let { detail ->
                detail.copy(
                    comments = detail.comments.toMutableList().apply {
                        remove(detail.comments[index])
                    }
                )
            }
        )
    }
}
