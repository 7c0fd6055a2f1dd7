/*
 * Deletes the guestbook comment with the given id through deleteGuestbookUseCase, passing the view
 * model's userId alongside it.
 */
package app.guestbook

import ai.raltelio.dearmate.view.guestbook.GuestBookViewModel

/** Coroutine launched by GuestBookViewModel.deleteComment. */
internal object DeleteCommentCoroutine {
    suspend operator fun invoke(viewModel: GuestBookViewModel, id: Int) {
        val commentId = id
        viewModel.deleteGuestbookUseCase(commentId, viewModel.userId)
    }
}
