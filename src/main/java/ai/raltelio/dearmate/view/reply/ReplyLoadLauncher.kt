/*
 * Runs when the user confirms deleting a child comment: it logs an analytics event about the
 * content's origin profile and the parent comment's origin profile, then launches the delete in
 * the view model's scope.
 */
package ai.raltelio.dearmate.view.reply

import androidx.lifecycle.viewModelScope
import comment.Comment as CommentEntry
import kotlinx.coroutines.launch
import data.ProfileCache as ProfileRepository
import comment.ui.CommentItem.CommentData as CommentList

class ReplyLoadLauncher(
    val item: CommentList,
    val activity: ReplyDetailActivity
) : () -> Unit {

    override fun invoke() {
        // Only Child items are accepted here, and a null parent id is looked up as 0.
        val id = (item as CommentEntry.Child).parentCommentId ?: 0
        val parentComment = activity.viewModel.state.value.contentInfo?.comments?.firstOrNull {
            it.id == id
        }

        val origin = ProfileRepository.findOriginOf(activity.viewModel.state.value.contentInfo?.mate?.id ?: 0)
        val parentCommnetOrigin = ProfileRepository.findOriginOf(parentComment?.mateId ?: 0)
        val bind = ReplyBindAction(activity)
        // The event is skipped if either origin is not found, but the delete below still runs.
        if (origin != null && parentCommnetOrigin != null) {
            bind.invoke(origin, parentCommnetOrigin)
        }

        val model = activity.viewModel
        val commentId = item.id
        model.viewModelScope.launch(model.errorHandler) {
            model.deleteComment(commentId = commentId)
        }
    }
}
