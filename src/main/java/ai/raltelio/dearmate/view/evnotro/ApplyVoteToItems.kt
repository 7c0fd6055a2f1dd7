/*
 * Sets the like flag of the comment at a list position and moves its like count by one.
 */
package ai.raltelio.dearmate.view.evnotro

import util.edit

class ApplyVoteToItems(
    private val index: Int,
    private val voted: Boolean
) : (EvnoTroViewModel.UiState) -> EvnoTroViewModel.UiState {
    override fun invoke(state: EvnoTroViewModel.UiState) = state.copy(
        comments = state.comments?.let { c ->
            c.edit {
                // Position, not id; voting true on a count of 3 gives 4, false gives 2.
                this[index] = c[index].let {
                    it.copy(
                        isLike = voted,
                        likeCount = if (voted) it.likeCount + 1 else it.likeCount - 1
                    )
                }
            }
        }
    )
}
