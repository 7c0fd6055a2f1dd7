/*
 * Builds a State reducer that rewrites contents by passing IncrementPopularItemCount, built from
 * the index and the current state, to edit.
 */
package ai.raltelio.dearmate.view.search.result

import ai.raltelio.dearmate.view.search.result.SearchResultPopularViewModel.State
import util.edit

class SearchResultItemUpdate(private val index: Int) : (State) -> State {
    override fun invoke(state: State) = state.copy(contents = state.contents.edit(IncrementPopularItemCount(index, state)))
}
