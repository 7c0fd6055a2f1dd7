package ai.raltelio.dearmate.view.evnotro

import util.edit

class ApplySelectionToItems(private val index: Int, private val selected: Boolean)
    : (EvnoTroViewModel.UiState) -> EvnoTroViewModel.UiState {
    // Only the comment whose id matches may stay selected; all others are deselected.
    override fun invoke(state: EvnoTroViewModel.UiState) = state.copy(
        comments = state.comments?.let { c ->
            c.edit {
                // index is compared with comment ids, not list positions; with no match nothing
                // changes.
                val n = c.indexOfFirst { it.id == index }
                if (n >= 0) {
                    for (k in this.indices) {
                        // Deselecting the matched comment leaves every comment unselected.
                        this[k] = this[k].copy(isOpened = k == n && selected)
                    }
                }
            }
        }
    )
}
