package ai.raltelio.dearmate.view.guestbook

import ai.raltelio.dearmate.view.guestbook.GuestBookViewModel.GuestBookState
import app.model.Comment

/**
 * When [append] is `true` the comments are replaced by [items], otherwise [items] are put
 * before the current comments.
 */
internal class ReplaceItemsUpdate(
  private val items: List<Comment>,
  private val append: Boolean
) : Function1<GuestBookState, GuestBookState> {

  override fun invoke(state: GuestBookState): GuestBookState {
    return state.copy(
        comments =
        when (append) {
          // true discards the current comments. With false, items [a, b] and comments [c] give [a,
          // b, c], and duplicates are kept.
          true -> items
          else -> items + state.comments
        }
    )
  }
}
