/*
 * Returns a copy of the feed state with mateType replaced by the given value.
 */
package ai.raltelio.dearmate.view.main.feed

import ai.raltelio.dearmate.view.main.feed.MainFeedViewModel.FeedState

class SetMateTypeState(private val mateType: Any?) : Function1<FeedState, FeedState> {
    override fun invoke(state: FeedState): FeedState {
        // The untyped argument must be a MainFeedViewModel.MateType; null or any other value
        // throws on the cast.
        return state.copy(mateType = mateType as MainFeedViewModel.MateType)
    }
}
