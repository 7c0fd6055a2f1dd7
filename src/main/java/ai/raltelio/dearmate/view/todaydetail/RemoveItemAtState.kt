/*
 * Removes the answer at the given index from the question's answers, leaving a null question as
 * is; an out-of-range index makes removeAt throw.
 */
package ai.raltelio.dearmate.view.todaydetail

import ai.raltelio.dearmate.view.todaydetail.TodayDetailViewModel.UiState

class RemoveItemAtState(
  private val index: Int
) : (UiState) -> UiState {

  override operator fun invoke(state: UiState): UiState = state.copy(
    question = state.question?.copy(answers = 
      state.question.answers
        .toMutableList()
        .apply { removeAt(index) }
    )
  )
}
