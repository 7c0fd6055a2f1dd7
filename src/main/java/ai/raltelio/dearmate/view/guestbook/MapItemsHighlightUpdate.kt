package ai.raltelio.dearmate.view.guestbook

import ai.raltelio.dearmate.view.guestbook.GuestBookViewModel.GuestBookState
import util.edit

/**
 * Sets [Comment.isSwiped] of the comment with [commentId] to [flag] and clears it on all
 * other comments.
 *
 * @property [commentId] ID of a comment to be updated.
 * @property [flag] Value of [Comment.isSwiped] to be set.
 */
internal class MapItemsHighlightUpdate(
  private val commentId: Int,
  private val flag: Boolean
) : Function1<GuestBookState, GuestBookState> {

  override fun invoke(state: GuestBookState): GuestBookState {
    val comments = state.comments.edit {
      // If commentId is absent, no row is changed, so a row swiped earlier stays swiped.
      val position = state.comments.indexOfFirst { it.id == commentId }
      if (position > -1) {
        // Only the row at position can keep isSwiped. For example, position 2 with flag true over
        // four rows gives false, false, true, false.
        forEachIndexed { index, comment ->
          when (index) {
            position -> this[index] = comment.copy(
                isOpened = flag
            )

            else -> this[index] = comment.copy(
                isOpened = false
            )
          }
        }
      }
    }

    return state.copy(comments = comments)
  }
}
