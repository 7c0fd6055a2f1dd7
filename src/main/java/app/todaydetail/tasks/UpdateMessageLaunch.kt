/*
 * Submits the typed message as an answer to the current question, then clears the input and
 * prepends the returned data.
 */
package app.todaydetail.tasks

import ai.raltelio.dearmate.view.todaydetail.ClearInputAndPrepend
import ai.raltelio.dearmate.view.todaydetail.TodayDetailViewModel

class UpdateMessageLaunch(private val viewModel: TodayDetailViewModel) {
    suspend operator fun invoke() {
        viewModel.onLoadingChanged(true)
        // With no question loaded, loading is switched off again and nothing is sent.
        val question = viewModel.state.value.question ?: return viewModel.onLoadingChanged(false)
        val data = viewModel.setAnswerUseCase(question.id, viewModel.state.value.userMessage)
        viewModel.updateState(
            ClearInputAndPrepend(viewModel, data)
        )
        viewModel.onLoadingChanged(false)
    }
}
