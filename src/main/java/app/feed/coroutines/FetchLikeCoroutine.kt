/*
 * Adjusts the likes of the feed item at feedIndex through AdjustItemLikesState, according to
 * isLiked.
 */
package app.feed.coroutines

import ai.raltelio.dearmate.view.main.feed.AdjustItemLikesState
import ai.raltelio.dearmate.view.main.feed.MainFeedViewModel

fun fetchLike(
    viewModel: MainFeedViewModel,
    isLiked: Boolean,
    feedIndex: Int
) {
    viewModel.updateState(AdjustItemLikesState(feedIndex, isLiked))
}
