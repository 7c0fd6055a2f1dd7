/*
 * Counterpart of DecrementCommentCount: a (UiState) -> UiState function that raises the comment
 * count of the answer at a fixed index.
 */
package ai.raltelio.dearmate.view.todaydetail

import ai.raltelio.dearmate.view.todaydetail.TodayDetailViewModel.UiState
import util.edit

class IncrementCommentCount(
  private val index: Int
): (UiState) -> UiState {

  /**
   * A null question stays null. An index past the end of answers throws IndexOutOfBoundsException,
   * and a count of Int.MAX_VALUE wraps to Int.MIN_VALUE.
   */
  override operator fun invoke(state: UiState): UiState = state.copy(
    question = state.question?.copy(answers = state.question.answers.edit {
      // Adds 1 to commentCount of the answer at index, so 4 becomes 5. likeCount is not changed.
      this[index] = state.question.answers[index].copy(
        commentCount = state.question.answers[index].commentCount + 1
      )
    })
  )
}
