/*
 * Replaces the answer at index with a copy whose like flag equals liked, and moves its count by
 * one.
 */
package ai.raltelio.dearmate.view.todaydetail

import ai.raltelio.dearmate.view.todaydetail.TodayDetailViewModel.UiState
import util.edit

class ToggleLikeState(
  private val index: Int,
  private val liked: Boolean
): (UiState) -> UiState {

  override operator fun invoke(state: UiState): UiState = state.copy(
    question = state.question?.copy(answers = state.question.answers.edit {
      this[index] = state.question.answers[index].copy(
        isLike = liked,
        likeCount = if (liked) {
          state.question.answers[index].likeCount + 1
        } else {
          state.question.answers[index].likeCount - 1
        }
      )
    })
  )
}
