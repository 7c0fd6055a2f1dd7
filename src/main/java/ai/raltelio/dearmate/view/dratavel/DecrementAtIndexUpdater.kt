/*
 * Returns a new view state where the first answer of the question at index has its commentCount
 * lowered by one.
 */
package ai.raltelio.dearmate.view.dratavel

import util.edit

class DecrementAtIndexUpdater(
    private val index: Int
) : (DrataVelViewModel.ViewState) -> DrataVelViewModel.ViewState {
    override fun invoke(
        state: DrataVelViewModel.ViewState
    ): DrataVelViewModel.ViewState {
        return state.copy(
            answers = state.answers.edit {
                val question = state.answers[index]

                // toMutableList gives a separate list to change, so the incoming state's answers
                // are not altered; a commentCount of 5 becomes 4, and 0 would become -1.
                this[index] = question.copyWithAnswers(
                    answers = state.answers[index]
                        .answers
                        .toMutableList()
                        .also { answerList ->
                            answerList[0] = answerList[0].copy(
                                commentCount = (answerList[0].commentCount - 1)
                            )
                        }
                )
            }
        )
    }
}
