/*
 * Lowers one answer's comment count in the today-detail state. It is a (UiState) -> UiState
 * function whose answer index is fixed when it is constructed.
 */
package ai.raltelio.dearmate.view.todaydetail

import ai.raltelio.dearmate.view.todaydetail.TodayDetailViewModel.UiState
import util.edit

class DecrementCommentCount(
  private val index: Int
): (UiState) -> UiState {

  /**
   * With no question, the result keeps question null. An index outside answers throws
   * IndexOutOfBoundsException when that answer is read.
   */
  override operator fun invoke(state: UiState): UiState = state.copy(
    question = state.question?.copy(answers = state.question.answers.edit {
      // Subtracts 1 from commentCount with no lower bound, so 0 becomes -1. likeCount is not
      // changed.
      this[index] = state.question.answers[index].copy(
        commentCount = state.question.answers[index].commentCount - 1
      )
    })
  )
}
