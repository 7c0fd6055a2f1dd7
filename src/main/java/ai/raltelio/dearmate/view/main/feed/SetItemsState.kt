/*
 * Returns a copy of the feed state with its mates replaced by the given list, leaving every other
 * field unchanged.
 */
package ai.raltelio.dearmate.view.main.feed

import ai.raltelio.dearmate.view.main.feed.MainFeedViewModel.FeedState
import app.model.Mate

class SetItemsState(private val items: List<Mate>) : Function1<FeedState, FeedState> {
    override fun invoke(state: FeedState): FeedState {
        return state.copy(mates = items)
    }
}
