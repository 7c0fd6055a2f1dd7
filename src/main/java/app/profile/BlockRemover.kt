/*
 * Unblocks a user: calls the view model's block use case with false, then shows confirmation text
 * through the view model's error event.
 */
package app.profile

import ai.raltelio.dearmate.view.main.profile.MainProfileViewModel
import app.ui.base.BaseViewModel

/**
 * 차단 취소 Flow 처리
 * */

class BlockRemover constructor(
    private val userId: Long,
    private val model: MainProfileViewModel
) {
    suspend fun remove() {
        model.blockUseCase(userId, false)
        model.setError(BaseViewModel.ErrorEvent.GenericError("차단이 해제 되었습니다."))
    }
}
