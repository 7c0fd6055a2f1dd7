/*
 * Sets the comment at index as being edited, copies its text into the input, and turns on the
 * tooltip.
 */
package ai.raltelio.dearmate.view.guestbook

import ai.raltelio.dearmate.view.guestbook.GuestBookViewModel.GuestBookState

internal class SetFocusedItemUpdate(
  private val index: Int
) : Function1<GuestBookState, GuestBookState> {

  override fun invoke(state: GuestBookState): GuestBookState {
    // An index out of range gives a null comment and empty input text.
    val item = state.comments.getOrNull(index)
    return state.copy(
        modifiedComment = item,
        userComment = state.comments.getOrNull(index)?.comment?: "",
        isTooltip = true
    )
  }
}
