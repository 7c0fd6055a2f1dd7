/*
 * Unblocks a user by calling blockUseCase with false, then shows an unblock notice through the
 * error event.
 */
package app.todaydetail.tasks

import ai.raltelio.dearmate.view.todaydetail.TodayDetailViewModel
import app.ui.base.BaseViewModel

internal class RemoveBlockLaunch(
    private val blockId: Long,
    private val viewModel: TodayDetailViewModel,
) {
    suspend operator fun invoke() {
        viewModel.blockUseCase(blockId, false)
        viewModel.setError(BaseViewModel.ErrorEvent.GenericError("차단이 해제 되었습니다."))
    }
}
