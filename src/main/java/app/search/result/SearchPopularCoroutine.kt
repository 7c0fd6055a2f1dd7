/*
 * Fetches contents matching the query, passing null as the first use case argument, and replaces
 * only the contents field of the popular view model's state.
 */
package app.search.result

import ai.raltelio.dearmate.view.search.result.SearchResultPopularViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.updateAndGet

/**
 * Coroutine body of SearchResultPopularViewModel.search.
 */
internal suspend fun CoroutineScope.searchPopular(
    model: SearchResultPopularViewModel,
    query: String
) {
    val contents = model.getContentUseCase(null, query)
    model.updateState { copy(contents = contents) }
}
