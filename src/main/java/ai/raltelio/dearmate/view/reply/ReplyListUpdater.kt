/*
 * Replaces the content details and the whole reply list in the state in one step; a null detail
 * clears contentInfo.
 */
package ai.raltelio.dearmate.view.reply

import app.model.Comment
import app.model.Content

class ReplyListUpdater(
    val detail: Content?,
    val replies: List<Comment>
) : (ReplyDetailViewModel.ReplyDetailState) -> ReplyDetailViewModel.ReplyDetailState {

    override fun invoke(state: ReplyDetailViewModel.ReplyDetailState): ReplyDetailViewModel.ReplyDetailState {
        return state.copy(
            contentInfo = detail,
            comments = replies
        )
    }
}
