/*
 * Returns a copy of a SearchResultFollowViewModel.State whose contents go through edit with
 * ToggleItemLike, changing the like flag and count of itemId's item.
 */
package ai.raltelio.dearmate.view.search.result

import util.edit

class ToggleItemLikeStateUpdate(
    private val itemId: Int,
    private val isLiked: Boolean
) : (SearchResultFollowViewModel.State) -> SearchResultFollowViewModel.State {

    override fun invoke(state: SearchResultFollowViewModel.State): SearchResultFollowViewModel.State =

        /* 좋아요 반영 */
        state.copy(contents = state.contents.edit(ToggleItemLike(itemId, isLiked)))

}
