/*
 * Returns a state in which every comment by one user is marked as blocked, handing the per-item
 * change to ReplyEditingResetter through the edit helper.
 */
package ai.raltelio.dearmate.view.reply

import util.edit

class ReplyEditingResetUpdater(val commentId: Long) : (ReplyDetailViewModel.ReplyDetailState) -> ReplyDetailViewModel.ReplyDetailState {

    override fun invoke(state: ReplyDetailViewModel.ReplyDetailState): ReplyDetailViewModel.ReplyDetailState {
        return state.copy(
            comments = state.comments.edit(
                ReplyEditingResetter(
                    commentId = commentId,
                    state = state
                )
            )
        )
    }
}
