package ai.raltelio.dearmate.view.guestbook

import ai.raltelio.dearmate.view.guestbook.GuestBookViewModel.GuestBookState

/**
 * Sets [Comment.isMarked] to [flag], clears [Comment.isHighlighted] and sets [Comment.status]
 * of the item at [index].
 *
 * @property [index] Item index to modify flags.
 * @property [flag] Flag value to be set in the item's [Comment.isMarked].
 * @property [status] Value to be set in [Comment.status] of target item.
 */
internal class SetItemMarkedUpdate(
  private val index: Int,
  private val flag: Boolean,
  private val status: Int
) : Function1<GuestBookState, GuestBookState> {

  /**
   * The index must lie within state.comments, or the set throws IndexOutOfBoundsException. Marking
   * clears the highlight, so this update never leaves both flags set.
   */
  override fun invoke(state: GuestBookState): GuestBookState {
    val comments = state.comments.toMutableList()
    comments[index] = comments[index].copy(
        isLike = flag,
        isUnlike = false,
        likeCount = status
    )

    return state.copy(comments = comments)
  }
}
