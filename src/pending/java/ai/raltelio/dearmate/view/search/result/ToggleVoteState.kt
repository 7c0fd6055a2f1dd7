package ai.raltelio.dearmate.view.search.result

import ai.raltelio.dearmate.view.search.result.SearchResultPopularViewModel.SearchResultState
import util.edit

class ToggleVoteState(private val itemId: Int, private val increment: Boolean) : (SearchResultState) -> SearchResultState {
    /**
     * Builds a new state in which only contents changes, through ToggleVoteEdit for itemId.
     */
    override fun invoke(state: SearchResultState) = state.copy(contents = state.contents.edit(ToggleVoteEdit(itemId, increment)))
}
