/*
 * Replaces the text of the comment at a list position and closes it by clearing isOpened; a null
 * list stays null.
 */
package ai.raltelio.dearmate.view.evnotro

class SetItemText(private val index: Int, private val text: String) :
    (EvnoTroViewModel.UiState) -> EvnoTroViewModel.UiState {
    override fun invoke(state: EvnoTroViewModel.UiState) = state.copy(
        comments = state.comments?.toMutableList()?.also { a ->
            a[index] = a[index].copy(comment = text, isOpened = false)
        }
    )
}
