/*
 * Loads the question for the view model's date and stores it as state content, updating the title
 * date first. Nothing happens when date is null.
 */
package app.todaydetail.tasks

import ai.raltelio.dearmate.view.todaydetail.SetStateContent
import ai.raltelio.dearmate.view.todaydetail.TodayDetailViewModel
import ai.raltelio.dearmate.view.todaydetail.UpdateTitleDate
import java.time.format.DateTimeFormatter

internal class LoadQuestionLaunch(private val viewModel: TodayDetailViewModel) {
    suspend operator fun invoke() {
        viewModel.date?.let { localDate ->
            viewModel.updateState(UpdateTitleDate(viewModel))
            viewModel.onLoadingChanged(true)
            viewModel.updateState(
                SetStateContent(
                    viewModel.getQuestionUseCase(
                        localDate.format(
                            DateTimeFormatter.ofPattern("yyyy-MM-dd")
                        )
                    )
                )
            )
            // Reached only if the use case returns, so a thrown error leaves loading on.
            viewModel.onLoadingChanged(false)
        }
    }
}
