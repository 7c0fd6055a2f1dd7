/*
 * Returns a new view state where one answer is removed from the answers of the question at index.
 */
package ai.raltelio.dearmate.view.dratavel

import util.edit

class RemoveAtIndexUpdater(
    private val index: Int
) : (DrataVelViewModel.ViewState) -> DrataVelViewModel.ViewState {
    override fun invoke(
        state: DrataVelViewModel.ViewState
    ): DrataVelViewModel.ViewState {
        return state.copy(
            answers = state.answers.edit {
                // The same index picks both the question and the answer to remove, so index 2
                // drops the third answer of the third question and throws if that question has
                // fewer than three answers.
                this[index] = state.answers[index].copyWithAnswers(
                    answers = state.answers[index]
                        .answers
                        .toMutableList()
                        .also { answerList ->
                            answerList.removeAt(index)
                        }
                )
            }
        )
    }
}
