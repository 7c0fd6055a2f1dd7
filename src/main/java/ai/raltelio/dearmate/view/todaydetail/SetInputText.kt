/*
 * Stores the typed message and enables confirm only when the text is non-empty, so clearing the
 * text disables it.
 */
package ai.raltelio.dearmate.view.todaydetail

import ai.raltelio.dearmate.view.todaydetail.TodayDetailViewModel.UiState

class SetInputText(
  private val text: String
): (UiState) -> UiState {

  override operator fun invoke(state: UiState): UiState = state.copy(
    userMessage = text, isEnableConfirm = text.isNotEmpty()
  )
}
