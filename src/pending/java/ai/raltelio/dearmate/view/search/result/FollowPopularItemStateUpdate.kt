package ai.raltelio.dearmate.view.search.result

import util.edit

class FollowPopularItemStateUpdate(
    private val itemId: Int,
    private val isFollowed: Boolean
) : (SearchResultPopularViewModel.SearchResultState) -> SearchResultPopularViewModel.SearchResultState {

    override fun invoke(state: SearchResultPopularViewModel.SearchResultState): SearchResultPopularViewModel.SearchResultState {

        // Only contents is replaced. isFollowed is passed through unchanged, so this both follows
        // and unfollows.
        return state.copy(contents = state.contents.edit(ClearItemFlagAction(itemId, isFollowed)))

    }

}
