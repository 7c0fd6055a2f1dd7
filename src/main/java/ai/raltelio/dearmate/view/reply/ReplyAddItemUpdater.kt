/*
 * Appends a comment to the reply list in the state, marking it as the user's own, without touching
 * the list it was given.
 */
package ai.raltelio.dearmate.view.reply

import app.model.Comment

class ReplyAddItemUpdater(val item: Comment) : (ReplyDetailViewModel.ReplyDetailState) -> ReplyDetailViewModel.ReplyDetailState {

    override fun invoke(state: ReplyDetailViewModel.ReplyDetailState): ReplyDetailViewModel.ReplyDetailState {
        return state.copy(
            comments = state.comments.toMutableList().apply {
                add(item.copy(isMine = true))
            }
        )
    }
}
