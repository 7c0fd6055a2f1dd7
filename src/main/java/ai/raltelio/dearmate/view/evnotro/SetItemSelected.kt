/*
 * Sets isUnlike to the given flag on the comment at a list position; other comments and null lists
 * are unchanged.
 */
package ai.raltelio.dearmate.view.evnotro

class SetItemSelected(private val index: Int, private val selected: Boolean) :
    (EvnoTroViewModel.UiState) -> EvnoTroViewModel.UiState {
    override fun invoke(state: EvnoTroViewModel.UiState) = state.copy(
        comments = state.comments?.toMutableList()?.also { a -> a[index] = a[index].copy(isUnlike = selected) }
    )
}
