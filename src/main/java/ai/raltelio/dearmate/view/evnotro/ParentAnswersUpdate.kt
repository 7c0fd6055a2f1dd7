/*
 * Sets isBlock on every not yet blocked comment whose user id equals parentId, returning a copied
 * state.
 */
package ai.raltelio.dearmate.view.evnotro

import util.edit

class ParentAnswersUpdate(private val parentId: Long) :
    (EvnoTroViewModel.UiState) -> EvnoTroViewModel.UiState {
    // Marks every not yet blocked comment written by the given user as blocked.
    override fun invoke(state: EvnoTroViewModel.UiState) = state.copy(
        comments = state.comments?.let { c ->
            c.edit {
                // A comment with no user counts as user id -1 here.
                filterNot { it.isBlock }
                    .filter { (it.user?.userId ?: -1L) == parentId }
                    .forEach {
                        // The position is looked up by id, so with duplicate ids the first match
                        // is updated.
                        val i = c.indexOfFirst { n -> n.id == it.id }
                        this[i] = this[i].copy(isBlock = true)
                    }
            }
        }
    )
}
