/*
 * Wraps ToggleVoteEdit as a reducer: it runs the edit on contents through edit and returns a State
 * copy holding the result.
 */
package ai.raltelio.dearmate.view.search.result

import ai.raltelio.dearmate.view.search.result.SearchResultPopularViewModel.State
import util.edit

class ToggleVoteState(private val itemId: Int, private val increment: Boolean) : (State) -> State {
    override fun invoke(state: State) = state.copy(contents = state.contents.edit(ToggleVoteEdit(itemId, increment)))
}
