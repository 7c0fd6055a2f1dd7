/*
 * Clears the status flag of the comment at a list position; a null comment list stays null.
 */
package ai.raltelio.dearmate.view.evnotro

class ClearItemHighlight(private val index: Int) : (EvnoTroViewModel.UiState) -> EvnoTroViewModel.UiState {
    override fun invoke(state: EvnoTroViewModel.UiState) = state.copy(
        comments = state.comments?.toMutableList()?.also { l -> l[index] = l[index].copy(status = false) }
    )
}
