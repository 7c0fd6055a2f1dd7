/*
 * Runs the like use case for the given content id without changing the view model's state here.
 */
package app.search.result

import ai.raltelio.dearmate.view.search.result.SearchResultPopularViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine body of SearchResultPopularViewModel.updateLike.
 */
internal suspend fun CoroutineScope.updateLike(
    model: SearchResultPopularViewModel,
    contentId: Int
) {
    model.likeUseCase.invoke(contentId)
}
