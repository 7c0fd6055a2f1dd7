/*
 * Deletes an answer by id under a loading indicator, then emits on reportChannel.
 */
package app.todaydetail.tasks

import ai.raltelio.dearmate.view.todaydetail.TodayDetailViewModel

internal class DeleteAnswerLaunch(
    private val viewModel: TodayDetailViewModel,
    private val answerId: Int,
) {
    suspend operator fun invoke() {
        viewModel.onLoadingChanged(true)
        // If the delete throws, loading stays on and no event is emitted.
        viewModel.deleteAnswerUseCase(answerId)
        viewModel.onLoadingChanged(false)
        viewModel.reportChannel.emit(Unit)
    }
}
