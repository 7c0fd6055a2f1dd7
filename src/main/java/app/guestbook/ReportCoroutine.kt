/*
 * Files a GUESTBOOK report for the target id with the given reason code and null as the last
 * argument; reportEvents fires only if that request returns without throwing.
 */
package app.guestbook

import ai.raltelio.dearmate.view.guestbook.GuestBookViewModel
import app.model.ReportType2

/** Coroutine launched by GuestBookViewModel.report. */
internal object ReportCoroutine {
    suspend operator fun invoke(viewModel: GuestBookViewModel, id: Long, reason: Int) {
        val targetId = id
        val reasonCode = reason
        viewModel.setReportUseCase.requestMateData(targetId, ReportType2.GUESTBOOK, reasonCode, null)
        viewModel.reportEvents.emit(kotlin.Unit)
    }
}
