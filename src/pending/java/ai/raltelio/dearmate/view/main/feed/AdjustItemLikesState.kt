package ai.raltelio.dearmate.view.main.feed

import ai.raltelio.dearmate.view.main.feed.MainFeedViewModel.FeedState
import responses.ListEditor

class AdjustItemLikesState(private val itemId: Int, private val flag: Boolean) :
    Function1<FeedState, FeedState> {
    override fun invoke(state: FeedState): FeedState {
        // The last argument is the default mask: only the contents list is replaced.
        return state.copy(
            false,
            null,
            ListEditor.edit(
                state.contents,
                AdjustItemLikesEdit(itemId, flag)
            ), null, null, null, null, false, 1019
        )
    }
}
