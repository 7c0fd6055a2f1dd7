/*
 * Appends the next page of questions for the selected month, using the current list length as the
 * offset, and sets the loading flag around the fetch.
 */
package app.todaylist

import ai.raltelio.dearmate.view.todaylist.TodayListViewModel
import kotlinx.coroutines.CoroutineScope
import java.time.format.DateTimeFormatter

internal suspend fun TodayListViewModel.loadMoreCoroutine() {
    val viewModel = this
    viewModel.onLoadingChanged(true)
    val filterBy = viewModel.state.value.selectedDate.format(
        DateTimeFormatter.ofPattern("yyyy-MM")
    )
    // The offset equals the loaded count, so with 20 questions loaded, fetching starts at index
    // 20.
    val offset = viewModel.state.value.questionList.size
    val getMatesResultList = viewModel.getQuestionsUseCase.execute(filterBy, null, offset)
    viewModel.updateState {
        copy(
            questionList = questionList + getMatesResultList,
        )
    }
    viewModel.onLoadingChanged(false)
}
