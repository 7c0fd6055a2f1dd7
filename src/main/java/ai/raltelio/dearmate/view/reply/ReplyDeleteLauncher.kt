/*
 * Launches a report of one comment in the view model's scope, so the request is cancelled when the
 * view model is cleared and failures go to its errorHandler.
 */
package ai.raltelio.dearmate.view.reply

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import comment.ui.CommentItem.CommentData as CommentList

class ReplyDeleteLauncher(
    val item: CommentList,
    val activity: ReplyDetailActivity
) : () -> Unit {

    /**
     * Reports the comment on the IO dispatcher, with its writer's id.
     */
    override fun invoke() {
        val model = activity.viewModel
        // time holds the writer's user id and is passed as userId.
        val time = item.userId
        val commentId = item.id
        model.viewModelScope.launch(model.errorHandler) {
            model.reportComment(
                commentId = commentId,
                userId = time
            )
        }
    }
}
