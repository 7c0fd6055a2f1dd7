/*
 * Returns a copy of the feed state in which the content at index has its commentCount lowered by
 * one.
 */
package ai.raltelio.dearmate.view.main.feed

import ai.raltelio.dearmate.view.main.feed.MainFeedViewModel.FeedState
import util.edit

class DecrementItemVotesState(private val index: Int) : Function1<FeedState, FeedState> {
    override fun invoke(state: FeedState): FeedState {
        // The index must lie inside contents, or the list access throws.
        return state.copy(contents = state.contents.edit(DecrementItemVotesEdit(index, state)))
    }
}
