/*
 * Suspends while collecting the view model's error events, handing each to ErrorEventCollector.
 */
package app.feed.coroutines

import ai.raltelio.dearmate.view.main.feed.MainFeedFragment

suspend fun handleCommonError(fragment: MainFeedFragment) {
    fragment.viewModel.eventFlow.collect(ErrorEventCollector(fragment))
}
