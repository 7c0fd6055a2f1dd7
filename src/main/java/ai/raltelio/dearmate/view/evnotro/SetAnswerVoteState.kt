/*
 * Applies a vote to the question's answer at a list position, working like the comment vote update
 * but on question answers.
 */
package ai.raltelio.dearmate.view.evnotro

class SetAnswerVoteState(private val index: Int, private val voted: Boolean) :
    (EvnoTroViewModel.UiState) -> EvnoTroViewModel.UiState {

    override fun invoke(state: EvnoTroViewModel.UiState) = state.copy(
        question = state.question?.let {
            val answers = it.answers.toMutableList()
            val answer = answers[index]
            // Voting true on a likeCount of 5 gives 6; voting false gives 4.
            answers[index] = answer.copy(
                isLike = voted,
                likeCount = if (voted) answer.likeCount + 1 else answer.likeCount - 1
            )

            it.copy(answers = answers)
        }
    )
}
