/*
 * Unblocks a user by calling blockUseCase with false, then reports the result through setError as
 * a GenericError carrying a fixed message.
 */
package app.guestbook

import ai.raltelio.dearmate.view.guestbook.GuestBookViewModel
import app.ui.base.BaseViewModel

/** Coroutine launched by GuestBookViewModel.removeBlock. */
internal object RemoveBlockCoroutine {
    suspend operator fun invoke(viewModel: GuestBookViewModel, userId: Long) {
        val blockedUserId = userId
        viewModel.blockUseCase(blockedUserId, false)
        viewModel.setError(BaseViewModel.ErrorEvent.GenericError("차단이 해제 되었습니다."))
    }
}
