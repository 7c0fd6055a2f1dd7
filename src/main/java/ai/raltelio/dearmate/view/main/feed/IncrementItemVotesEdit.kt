package ai.raltelio.dearmate.view.main.feed

import ai.raltelio.dearmate.view.main.feed.MainFeedViewModel.FeedState
import app.model.Content as PostContent

class IncrementItemVotesEdit(private val index: Int, private val state: FeedState) :
    Function1<MutableList<PostContent>, Unit> {
    /**
     * The new count is read from state.contents, so list must hold the same items at index.
     */
    override fun invoke(list: MutableList<PostContent>) {
        // The last argument is the default mask: only the comment count is replaced
        list[index] = state.contents[index].copy(commentCount = state.contents[index].commentCount + 1)
    }
}
