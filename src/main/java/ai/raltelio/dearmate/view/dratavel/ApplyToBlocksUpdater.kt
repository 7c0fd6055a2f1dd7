/*
 * Returns a new view state where the first answer of the question at index gets isLike set to
 * increase and its likeCount moved one step in that direction.
 */
package ai.raltelio.dearmate.view.dratavel

import util.edit

class ApplyToBlocksUpdater(
    private val index: Int,
    private val increase: Boolean
) : (DrataVelViewModel.ViewState) -> DrataVelViewModel.ViewState {

    override fun invoke(state: DrataVelViewModel.ViewState): DrataVelViewModel.ViewState {
        return state.copy(
            answers = state.answers.edit {
                val question = state.answers[index]

                this[index] = question.copyWithAnswers(
                    answers = state.answers[index]
                        .answers
                        .edit {
                            // The count is read from the incoming state, so a likeCount of 3
                            // becomes 4 when increase is true and 2 when it is false; a question
                            // with no answers throws here.
                            this[0] = this[0].copy(
                                isLike = increase,
                                likeCount = if (increase) state.answers[index].answers[0].likeCount + 1
                                else state.answers[index].answers[0].likeCount - 1
                            )
                        }
                )
            }
        )
    }
}
