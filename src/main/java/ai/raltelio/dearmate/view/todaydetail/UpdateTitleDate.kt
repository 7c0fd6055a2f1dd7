/*
 * Builds the title from the model's date: today gives the fixed label, and March 5 gives "3월 5일
 * 오늘의 질문". A null date throws.
 */
package ai.raltelio.dearmate.view.todaydetail

import ai.raltelio.dearmate.view.todaydetail.TodayDetailViewModel.UiState
import java.time.LocalDate

class UpdateTitleDate(
  val model: TodayDetailViewModel
) : (UiState) -> UiState {
  override operator fun invoke(state: UiState): UiState = state.copy(
    title = if (LocalDate.now() == model.date) {
      "오늘의 질문"
    }
    else {
      "${model.date!!.monthValue}월 ${model.date.dayOfMonth}일 오늘의 질문"
    }
  )
}
