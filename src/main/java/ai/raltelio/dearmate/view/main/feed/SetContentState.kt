/*
 * Stores the chosen content type in the feed state and also records its apiValue as the shared
 * analytics default order.
 */
package ai.raltelio.dearmate.view.main.feed

import ai.raltelio.dearmate.view.main.feed.MainFeedViewModel.FeedState
import ai.raltelio.dearmate.view.mate.MateDetailViewModel
import analytics.AnalyticsEvents

class SetContentState(private val content: Any?) : Function1<FeedState, FeedState> {
    override fun invoke(state: FeedState): FeedState {
        // content must be a MateDetailViewModel.ContentType, so null or any other value throws
        // here.
        val contentType = content as MateDetailViewModel.ContentType
        // This side effect runs on every invocation, before the new state is built.
        AnalyticsEvents.defaultContentOrder = contentType.apiValue
        return state.copy(
            contentType = contentType
        )
    }
}
