/*
 * Inserts the given answer at position 0 of the comment list with isMine set true; a null comment
 * list stays null.
 */
package ai.raltelio.dearmate.view.evnotro

import app.model.Comment

class PrependAnswer(private val answer: Comment) : (EvnoTroViewModel.UiState) -> EvnoTroViewModel.UiState {
    override fun invoke(state: EvnoTroViewModel.UiState): EvnoTroViewModel.UiState = state.copy(
        comments = state.comments?.toMutableList()?.also { m: MutableList<Comment> ->
            m.add(0, answer.copy(isMine = true))
        }
    )
}
