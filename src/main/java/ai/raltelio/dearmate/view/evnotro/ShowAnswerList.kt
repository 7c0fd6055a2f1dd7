/*
 * Replaces title, question and comments together so that one answer set is shown.
 */
package ai.raltelio.dearmate.view.evnotro

import app.model.Comment
import app.model.Question

class ShowAnswerList(
    private val title: String,
    private val viewModel: EvnoTroViewModel,
    private val answerSet: Question?,
    private val answers: List<Comment>
) : (EvnoTroViewModel.UiState) -> EvnoTroViewModel.UiState {
    /**
     * answerId is read from the view model when invoked, not when constructed; the title gets a
     * fixed suffix appended.
     */
    override fun invoke(state: EvnoTroViewModel.UiState) = state.copy(
        title = "${title}의 답변",
        answerId = viewModel.answerId,
        question = answerSet,
        comments = answers
    )
}
