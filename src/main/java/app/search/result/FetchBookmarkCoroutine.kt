/*
 * Applies a bookmark flag for one content item to the popular search result state through a
 * FollowPopularItemStateUpdate, without calling any use case.
 */
package app.search.result

import ai.raltelio.dearmate.view.search.result.SearchResultPopularViewModel
import ai.raltelio.dearmate.view.search.result.FollowPopularItemStateUpdate
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body of SearchResultPopularViewModel.fetchBookmark.
 */
internal suspend fun CoroutineScope.fetchBookmark(
    model: SearchResultPopularViewModel,
    bookmark: Boolean,
    contentId: Int
) {
    model.updateState(FollowPopularItemStateUpdate(contentId, bookmark))
}
