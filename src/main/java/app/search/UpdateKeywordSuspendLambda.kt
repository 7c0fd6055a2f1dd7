/*
 * Trims the keyword and stores it in the search state with a compare-and-set retry loop. It then
 * saves the state under "keyState" when available and emits the keyword on the search flow.
 */
package app.search

import ai.raltelio.dearmate.view.search.SearchViewModel

class UpdateKeywordSuspendLambda(
    private val keyword: String,
    private val viewModel: SearchViewModel
) {
    suspend operator fun invoke() {
        // Blank input returns with no state change and no emission, while "  cat " becomes "cat".
        val keywordToSearch = keyword.trim().takeIf { it.isNotEmpty() } ?: return
        try {
            while (true) {
                val oldState = viewModel.mutableState.value as SearchViewModel.State
                val newState = oldState.copy(keyword = keywordToSearch)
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

        // The keyword is emitted even if the state update threw, because that exception is caught
        // and printed above.
        viewModel.mutableSearch.emit(keywordToSearch)
    }
}
