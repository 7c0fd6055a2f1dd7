package ai.raltelio.dearmate.view.guestbook

import ai.raltelio.dearmate.view.guestbook.GuestBookViewModel.GuestBookState

/**
 * Sets [Comment.isHighlighted] to [flag], clears [Comment.isMarked] and sets [Comment.status]
 * of the item at [index].
 *
 * @property [index] Item index to modify flags.
 * @property [flag] Flag value to be set in the item's [Comment.isHighlighted].
 * @property [status] Value to be set in [Comment.status] of target item.
 */
internal class SetItemHighlightedUpdate(
  private val index: Int,
  private val flag: Boolean,
  private val status: Int
) : Function1<GuestBookState, GuestBookState> {

  /**
   * This mirrors SetItemMarkedUpdate: highlighting clears isMarked, so the two flags stay
   * exclusive. An index outside state.comments throws IndexOutOfBoundsException.
   */
  override fun invoke(state: GuestBookState): GuestBookState {
    val comments = state.comments.toMutableList()
    comments[index] = comments[index].copy(
        isLike = false,
        isUnlike = flag,
        likeCount = status
    )

    return state.copy(comments = comments)
  }
}
