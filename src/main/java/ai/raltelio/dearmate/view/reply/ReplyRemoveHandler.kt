/*
 * Scrolls to the comment, applies ReplyEditingStateUpdater with its index in the state's comment
 * list, and shows the keyboard; the update is skipped if the id is absent.
 */
package ai.raltelio.dearmate.view.reply

import comment.ui.CommentItem.CommentData

class ReplyRemoveHandler(private val activity: ReplyDetailActivity) : Function1<CommentData, Unit> {
    override fun invoke(data: CommentData) {
        activity.scrollToComment(data.id)

        val model = activity.viewModel
        val remen = data.id

        model.state.value.comments.indexOfFirst { it.id == remen }.takeIf { it > -1 }?.let { index ->
            model.updateState(ReplyEditingStateUpdater(index))
        }
        activity.showKeyboard()
    }

}
