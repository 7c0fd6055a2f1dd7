/*
 * Loads contents for a query through the view model's content use case and replaces the contents
 * in its state.
 */
package app.search.result

import ai.raltelio.dearmate.view.search.result.SearchResultFollowViewModel

internal class SearchContinuation(
    private val model: SearchResultFollowViewModel,
    private val query: String
) {

    suspend fun run() {
        val items = model.getContentUseCase(true, query)
        model.updateState { copy(contents = items) }
    }
}
