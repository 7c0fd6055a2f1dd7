/*
 * Blocked answers stay in the list, so its size and order do not change.
 */
package ai.raltelio.dearmate.view.todaydetail

import ai.raltelio.dearmate.view.todaydetail.TodayDetailViewModel.UiState
import util.edit

// Marks every not yet blocked answer written by the given user as blocked.
class RemoveReplyFromState(
  private val replyId: Long
) : (UiState) -> UiState {

  override operator fun invoke(state: UiState): UiState = state.copy(
    question = state.question?.copy(answers = state.question.answers.edit {
      // Only answers not yet blocked are matched, so running this twice changes nothing more.
      filter { !it.isBlock && it.user?.userId == replyId }
        .forEach { removing ->

          val index = state.question.answers
            .indexOfFirst { it.id == removing.id }

          this[index] = this[index].copy(
            isBlock = true
          )
        }
    })
  )
}
