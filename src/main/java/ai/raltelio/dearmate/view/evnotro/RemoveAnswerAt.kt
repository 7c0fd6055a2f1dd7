/*
 * Removes the answer at a list position from the question's answers, leaving comments untouched; a
 * null question stays null.
 */
package ai.raltelio.dearmate.view.evnotro

class RemoveAnswerAt(private val index: Int) : (EvnoTroViewModel.UiState) -> EvnoTroViewModel.UiState {
    override fun invoke(state: EvnoTroViewModel.UiState) = state.copy(
        question = state.question?.let {
            val answers = it.answers.toMutableList()
            answers.removeAt(index)
            it.copy(answers = answers)
        }
    )
}
