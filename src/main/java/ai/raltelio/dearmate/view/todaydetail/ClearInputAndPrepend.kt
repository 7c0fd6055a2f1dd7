package ai.raltelio.dearmate.view.todaydetail

import ai.raltelio.dearmate.view.todaydetail.TodayDetailViewModel.UiState
import app.model.Answer
import util.edit

class ClearInputAndPrepend(
  private val model: TodayDetailViewModel,
  private val item: Answer
) : (UiState) -> UiState {
  /**
   * Clears the input and puts the new answer first, marked as mine. isSendEnabled keeps its old
   * value.
   */
  override operator fun invoke(state: UiState): UiState = state.copy(
    userMessage = "",
    question = state.question?.copy(answers = state.question.answers.edit {
      // The event parameters are built here but not sent anywhere. The id comes from model.state,
      // not from the state passed in.
      val id = model.state.value.question?.id ?: -1

      val params = Pair("todayq id", id)

      add(0, item.copy(isMine = true))
    })
  )
}
