/*
 * Copies a SearchResultPopularViewModel.State with its contents edited by ClearItemFlagAction,
 * which sets isBookmark of the item matching itemId to isFollowed.
 */
package ai.raltelio.dearmate.view.search.result

import util.edit

class FollowPopularItemStateUpdate(
    private val itemId: Int,
    private val isFollowed: Boolean
) : (SearchResultPopularViewModel.State) -> SearchResultPopularViewModel.State {

    override fun invoke(state: SearchResultPopularViewModel.State): SearchResultPopularViewModel.State {

        return state.copy(contents = state.contents.edit(ClearItemFlagAction(itemId, isFollowed)))

    }

}
