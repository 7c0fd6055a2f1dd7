/*
 * Replaces the mates of a SearchResultMateViewModel.State with the given list, keeping every other
 * field of the state.
 */
package ai.raltelio.dearmate.view.search.result

import app.model.Mate

internal class SetMateItemsStateUpdate(
    private val mates: List<Mate>
) : (SearchResultMateViewModel.State) -> SearchResultMateViewModel.State {

    override fun invoke(state: SearchResultMateViewModel.State): SearchResultMateViewModel.State =

        state.copy(mates = mates)

}
