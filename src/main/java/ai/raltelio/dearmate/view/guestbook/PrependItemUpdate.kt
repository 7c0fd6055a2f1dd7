package ai.raltelio.dearmate.view.guestbook

import ai.raltelio.dearmate.view.guestbook.GuestBookViewModel.GuestBookState
import app.model.Comment

/**
 * Inserts [item] at the top of the comments, flagged as written by the user.
 */
internal class PrependItemUpdate(
  private val item: Comment
) : Function1<GuestBookState, GuestBookState> {

  /**
   * The stored copy always gets isMine = true. Existing comments shift down by one, so indices
   * held elsewhere move.
   */
  override fun invoke(state: GuestBookState): GuestBookState {
    val comments = state.comments.toMutableList()
    comments.add(0, item.copy(
        isMine = true
    ))

    return state.copy(comments = comments)
  }
}
