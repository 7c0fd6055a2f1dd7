/*
 * A stateless singleton that marks popular data as loaded; applying it more than once gives the
 * same result.
 */
package ai.raltelio.dearmate.view.main.feed

import ai.raltelio.dearmate.view.main.feed.MainFeedViewModel.FeedState

object SetLoadedState : Function1<FeedState, FeedState> {
    override fun invoke(state: FeedState): FeedState {
        return state.copy(isLoadedPopularData = true)
    }
}
