/*
 * Returns a copy of the UI state with the given comment appended to the end of the detail's
 * comment list, flagged isMine; a null detail throws.
 */
package ai.raltelio.dearmate.view.content

import app.model.Comment

internal class AppendEvent(
    private val event: Comment
) : (ContentDetailViewModel.UiState) -> ContentDetailViewModel.UiState {

    override fun invoke(
        state: ContentDetailViewModel.UiState
    ): ContentDetailViewModel.UiState {

        return state.copy(
            detail = state.detail!!.let { detail ->
                detail.copy(
                    comments = detail.comments.toMutableList().apply {
                        add(event.copy(isMine = true))
                    }
                )
            }
        )
    }
}
