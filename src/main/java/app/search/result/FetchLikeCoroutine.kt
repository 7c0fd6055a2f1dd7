/*
 * Applies a like flag for one content item to the popular search result state through a
 * ToggleVoteState update, with no use case call.
 */
package app.search.result

import ai.raltelio.dearmate.view.search.result.SearchResultPopularViewModel
import ai.raltelio.dearmate.view.search.result.ToggleVoteState
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body of SearchResultPopularViewModel.fetchLike.
 */
internal suspend fun CoroutineScope.fetchLike(
    model: SearchResultPopularViewModel,
    like: Boolean,
    contentId: Int
) {
    model.updateState(ToggleVoteState(contentId, like))
}
