/*
 * Returns the UI state with unblocked comments by user eventId marked blocked, by passing
 * MarkEventsSeen, built with this same state, to edit on the detail's comments.
 */
package ai.raltelio.dearmate.view.content

import util.edit

internal class SelectEventById(
    private val eventId: Long
) : (ContentDetailViewModel.UiState) -> ContentDetailViewModel.UiState {
    override fun invoke(
        state: ContentDetailViewModel.UiState
    ): ContentDetailViewModel.UiState {
        val detail = state.detail!!
        return state.copy(
            detail = detail.copy(
                comments = detail.comments.edit(MarkEventsSeen(eventId, state))
            )
        )
    }
}
