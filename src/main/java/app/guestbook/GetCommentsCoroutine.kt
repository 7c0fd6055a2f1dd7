package app.guestbook

import ai.raltelio.dearmate.view.guestbook.GuestBookViewModel
import ai.raltelio.dearmate.view.guestbook.ReplaceItemsUpdate

/** Coroutine launched by GuestBookViewModel.getComments. */
internal object GetCommentsCoroutine {
    suspend operator fun invoke(viewModel: GuestBookViewModel, isRefresh: Boolean) {
        val refresh = isRefresh
        viewModel.onLoadingChanged(true)
        val userId = viewModel.userId
        // A refresh loads from the start, otherwise after the comments already shown
        val size = if (refresh) 0 else viewModel.state.value.comments.size
        // With 20 comments shown and no refresh, the fetch starts at offset 20.
        val pair = viewModel.getGuestbookUseCase(userId, size)
        val comments = pair.first
        val nextCursor = pair.second
        viewModel.updateState(ReplaceItemsUpdate(comments, refresh))
        // Skipped if the fetch throws, because the exception propagates out of this coroutine.
        viewModel.onLoadingChanged(false)
    }
}
