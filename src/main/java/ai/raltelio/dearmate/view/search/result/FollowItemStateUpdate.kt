/*
 * Returns a copy of the state whose contents go through edit with SetItemFlagAction, so the item
 * with itemId gets isBookmark equal to isFollowed.
 */
package ai.raltelio.dearmate.view.search.result

import util.edit

class FollowItemStateUpdate(
    private val itemId: Int,
    private val isFollowed: Boolean
) : (SearchResultFollowViewModel.State) -> SearchResultFollowViewModel.State {

    override fun invoke(state: SearchResultFollowViewModel.State): SearchResultFollowViewModel.State =

        state.copy(contents = state.contents.edit(SetItemFlagAction(itemId, isFollowed)))

}
