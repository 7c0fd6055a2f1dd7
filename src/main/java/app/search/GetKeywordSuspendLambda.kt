/*
 * Loads suggested keywords and writes them into the search state with a compare-and-set retry
 * loop. It then stores the saved state under "keyState" when getSavedState returns non-null.
 */
package app.search

import ai.raltelio.dearmate.view.search.SearchViewModel

class GetKeywordSuspendLambda(
    private val viewModel: SearchViewModel
) {
    suspend operator fun invoke() {
        // This call sits outside the try, so its exceptions reach the caller.
        val suggestedList = viewModel.getKeywordUseCase()
        try {
            // The loop retries when another writer changed the state between the read and
            // compareAndSet, so that concurrent update is not overwritten.
            while (true) {
                val oldState = viewModel.mutableState.value as SearchViewModel.State
                val newState = oldState.copy(suggestList = suggestedList)
                if (viewModel.mutableState.compareAndSet(oldState, newState)) {
                    newState.getSavedState()?.let {
                        viewModel.savedStateHandle.set(
                            "keyState", it
                        )
                    }
                    break
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }
}
