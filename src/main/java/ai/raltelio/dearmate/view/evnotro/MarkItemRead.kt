/*
 * Sets isHidden on the comment at a list position in a copied list; a null comment list stays
 * null.
 */
package ai.raltelio.dearmate.view.evnotro

class MarkItemRead(private val index: Int) : (EvnoTroViewModel.UiState) -> EvnoTroViewModel.UiState {
    override fun invoke(state: EvnoTroViewModel.UiState) = state.copy(
        comments = state.comments?.toMutableList()?.also { l -> l[index] = l[index].copy(isHidden = true) }
    )
}
