package ai.raltelio.dearmate.view.guestbook

import ai.raltelio.dearmate.view.guestbook.GuestBookViewModel.GuestBookState

/**
 * Sets the text of the item at [index].
 *
 * @property [index] Item index to modify.
 * @property [text] Text to be set in [Comment.comment].
 */
internal class SetItemTextUpdate(
  private val index: Int,
  private val text: String
) : Function1<GuestBookState, GuestBookState> {

  /**
   * Only the text changes, and the id and flags are kept. The index must lie within
   * state.comments, or the set throws.
   */
  override fun invoke(state: GuestBookState): GuestBookState {
    val comments = state.comments.toMutableList()
    comments[index] = state.comments[index].copy(
        comment = text
    )

    return state.copy(comments = comments)
  }
}
