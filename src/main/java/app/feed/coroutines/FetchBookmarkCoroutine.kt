/*
 * Sets the bookmark flag of the feed item at feedIndex through a SetItemFlagState update.
 */
package app.feed.coroutines

import ai.raltelio.dearmate.view.main.feed.MainFeedViewModel
import ai.raltelio.dearmate.view.main.feed.SetItemFlagState

fun fetchBookmark(
    viewModel: MainFeedViewModel,
    isBookmarked: Boolean,
    feedIndex: Int
) {
    viewModel.updateState(SetItemFlagState(feedIndex, isBookmarked))
}
