/*
 * Stores typed text as the comment input and sets isEnableComment only when that text is
 * non-empty.
 */
package ai.raltelio.dearmate.view.guestbook

import ai.raltelio.dearmate.view.guestbook.GuestBookViewModel.GuestBookState

internal class SetInputTextUpdate(
  private val text: String
) : Function1<GuestBookState, GuestBookState> {

  override fun invoke(state: GuestBookState): GuestBookState {
    return state.copy(
        isEnableComment = text.isNotEmpty(),
        userComment = text
    )
  }
}
