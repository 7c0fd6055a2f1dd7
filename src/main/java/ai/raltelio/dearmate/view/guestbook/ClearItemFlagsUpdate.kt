package ai.raltelio.dearmate.view.guestbook

import ai.raltelio.dearmate.view.guestbook.GuestBookViewModel.GuestBookState

/**
 * Clears [Comment.isLike] of the item at [index].
 *
 * @property [index] Item index to modify flags.
 */
internal class ClearItemFlagsUpdate(
  private val index: Int
) : Function1<GuestBookState, GuestBookState> {

  /**
   * Only isLike is reset and all other fields are kept. An index outside comments throws
   * IndexOutOfBoundsException.
   */
  override fun invoke(state: GuestBookState): GuestBookState {
    val comments = state.comments.toMutableList()
    comments[index] = state.comments[index].copy(
        isLike = false
    )

    return state.copy(comments = comments)
  }
}
