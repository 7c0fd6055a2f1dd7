/*
 * Replaces the whole question in the UI state with the given one, and passing null clears it.
 */
package ai.raltelio.dearmate.view.todaydetail

import ai.raltelio.dearmate.view.todaydetail.TodayDetailViewModel.UiState
import app.model.Question

class SetStateContent(
  private val content: Question?
) : (UiState) -> UiState {
  override operator fun invoke(state: UiState): UiState = state.copy(
    question = content
  )
}
