/*
 * Returns a copy of a SearchResultPopularViewModel.State whose contents are passed through edit
 * with DecrementPopularItemCount for the given index.
 */
package ai.raltelio.dearmate.view.search.result

import util.edit

class DecrementPopularItemCountStateUpdate(private val index: Int) :
    (SearchResultPopularViewModel.State) -> SearchResultPopularViewModel.State {

    override fun invoke(state: SearchResultPopularViewModel.State): SearchResultPopularViewModel.State =
        state.copy(contents = state.contents.edit(DecrementPopularItemCount(index, state)))

}
