/*
 * Returns a copy of the feed state in which the content with itemId has isBookmark set to flag.
 */
package ai.raltelio.dearmate.view.main.feed

import ai.raltelio.dearmate.view.main.feed.MainFeedViewModel.FeedState
import util.edit

class SetItemFlagState(private val itemId: Int, private val flag: Boolean) :
    Function1<FeedState, FeedState> {
    override fun invoke(state: FeedState): FeedState {
        // If no content has itemId, the list is left as it was.
        return state.copy(contents = state.contents.edit(SetItemFlagEdit(itemId, flag)))
    }
}
