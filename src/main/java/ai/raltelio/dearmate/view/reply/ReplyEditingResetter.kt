/*
 * Marks as blocked each comment in the list that is not yet blocked and whose author's userId
 * equals commentId; a comment with no user compares as -1.
 */
package ai.raltelio.dearmate.view.reply

import app.model.Comment

class ReplyEditingResetter(
    val commentId: Long,
    val state: ReplyDetailViewModel.ReplyDetailState
) : (MutableList<Comment>) -> Unit {
    override fun invoke(list: MutableList<Comment>) {
        list
            .filter {
                !it.isBlock &&
                (it.user?.userId ?: -1L) == commentId
            }.forEach { comment ->
                val index = state.comments.indexOfFirst { item ->
                    item.id == comment.id
                }
                list[index] = list[index].copy(
                    isBlock = true
                )
            }
    }
}
