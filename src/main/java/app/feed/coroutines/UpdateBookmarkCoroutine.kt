/*
 * Calls the view model's bookmark use case for postId and suspends.
 */
package app.feed.coroutines

import ai.raltelio.dearmate.view.main.feed.MainFeedViewModel

suspend fun updateBookmark(
    viewModel: MainFeedViewModel,
    postId: Int
) {
    viewModel.bookmarkUseCase(postId)
}
