/*
 * Replaces the question list with the first page for the given date's month, fetching from offset
 * zero and setting the loading flag around the fetch.
 */
package app.todaylist

import ai.raltelio.dearmate.view.todaylist.TodayListViewModel
import kotlinx.coroutines.CoroutineScope
import java.time.LocalDate
import java.time.format.DateTimeFormatter

internal suspend fun TodayListViewModel.loadQuestionCoroutine(date: LocalDate) {
    val viewModel = this
    viewModel.onLoadingChanged(true)
    // The day is dropped, so any day within one month yields the same filter string.
    val filterBy = date.format(DateTimeFormatter.ofPattern("yyyy-MM"))
    val getMatesResultList = viewModel.getQuestionsUseCase.execute(filterBy, null, 0)
    viewModel.updateState {
        copy(
            questionList = getMatesResultList,
        )
    }
    viewModel.onLoadingChanged(false)
}
