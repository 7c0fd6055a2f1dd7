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
    val contents = model.getContentUseCase.repository.searchContents(null, query)
    // Only the state update is guarded, so a failure in searchContents reaches the caller.
    try {
        val new = model.mutableState.updateAndGet { old ->
            old.copy(contents = contents)
        }
        // savedState is stored only when non-null, so otherwise the previous saved value stays.
        new.savedState?.let { model.savedStateHandle["keyState"] = it }
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
