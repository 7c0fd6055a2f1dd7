/*
 * Returns a copy of a SearchResultFollowViewModel.State whose contents are edited by
 * DecrementItemCount, built from that same state.
 */
package ai.raltelio.dearmate.view.search.result

import util.edit

class DecrementItemCountStateUpdate(private val index: Int) :
    (SearchResultFollowViewModel.State) -> SearchResultFollowViewModel.State {

    override fun invoke(state: SearchResultFollowViewModel.State): SearchResultFollowViewModel.State =
        state.copy(contents = state.contents.edit(DecrementItemCount(index, state)))

}
