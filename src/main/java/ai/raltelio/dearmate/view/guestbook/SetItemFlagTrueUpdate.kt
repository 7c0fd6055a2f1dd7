package ai.raltelio.dearmate.view.guestbook

import ai.raltelio.dearmate.view.guestbook.GuestBookViewModel.GuestBookState

/**
 * Sets [Comment.isHidden] of the item at [index] to `true`.
 *
 * @property [index] Item index to modify flags.
 */
internal class SetItemFlagTrueUpdate(
  private val index: Int
) : Function1<GuestBookState, GuestBookState> {

  /**
   * The comment stays in the list and is only flagged, so the indices of the other comments stay
   * valid. An out-of-range index throws.
   */
  override fun invoke(state: GuestBookState): GuestBookState {
    val comments = state.comments.toMutableList()
    comments[index] = comments[index].copy(
        isHidden = true
    )

    return state.copy(comments = comments)
  }
}
