/*
 * Reports an answer with a reason code under a loading indicator, then emits on commentChannel.
 */
package app.todaydetail.tasks

import ai.raltelio.dearmate.view.todaydetail.TodayDetailViewModel
import app.model.ReportType2

internal class ReportLaunch(
    private val viewModel: TodayDetailViewModel,
    private val answerId: Long,
    private val reason: Int,
) {
    suspend operator fun invoke() {
        viewModel.onLoadingChanged(true)
        // The answer id is the target, with type ANSWER and null as the last argument.
        viewModel.reportUseCase.requestMateData(
            answerId,
            ReportType2.ANSWER,
            reason,
            null,
        )
        // If the request throws, loading stays on and no event is emitted.
        viewModel.onLoadingChanged(false)
        viewModel.commentChannel.emit(Unit)
    }
}
