/*
 * Returns a copy of the feed state without the mates that the MatchesIdPredicate for itemId
 * accepts. The contents list is not touched.
 */
package ai.raltelio.dearmate.view.main.feed

import ai.raltelio.dearmate.view.main.feed.MainFeedViewModel.FeedState
import app.feed.coroutines.MatchesIdPredicate
import app.feed.coroutines.PredicateWrapper
import app.model.Mate

class RemoveItemState(private val itemId: Int) : Function1<FeedState, FeedState> {
    override fun invoke(state: FeedState): FeedState {
        val list: List<Mate> = state.mates
        // removeIf changes the list it runs on, so the mates are copied first to leave the
        // incoming state's list unchanged.
        val mutable: ArrayList<Mate> = ArrayList(list)
        val removeIfPredicate = PredicateWrapper(MatchesIdPredicate(itemId))
        mutable.removeIf(removeIfPredicate)
        return state.copy(mates = mutable)
    }
}
