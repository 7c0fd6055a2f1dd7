/*
 * Callback for a reply. It logs a reply-delete event through CommentReportHandler with the
 * content's author and the parent comment's author, then deletes the reply through the view model.
 */
package ai.raltelio.dearmate.view.content

import androidx.lifecycle.viewModelScope
import comment.ui.CommentItem.ChildComment
import comment.ui.CommentItem.CommentData
import kotlinx.coroutines.launch

class ReportParentCommentAction(
    private val activity: ContentDetailActivity,
    private val comment: CommentData
) : () -> Unit {
    override fun invoke() {
        val targetUserId = activity.viewModel.state.value.detail?.mate?.id
        val parentUserId = activity.viewModel.state.value.detail?.let { detail ->
            detail.comments.firstOrNull {
                // The cast assumes the comment is a ChildComment, and any other CommentData throws
                // ClassCastException. A null parentCommentId is matched as 0, and when nothing
                // matches, the parent user id is 0.
                it.id == ((comment as ChildComment).parentCommentId ?: 0)
            }?.mateInfo?.id ?: 0
        } ?: 0

        // analytics
        val logAction = CommentReportHandler(activity)
        // Logging happens only when both user ids resolve in ProfileCache. The delete below runs
        // either way.
        data.ProfileCache.findOriginOf(targetUserId)?.also { contentUser ->
            data.ProfileCache.findOriginOf(parentUserId)?.also { commentUser ->
                targetUserId?.let {
                    logAction(targetUserId, contentUser, parentUserId, commentUser)
                }
            }
        }

        // 로직
        val model = activity.viewModel
        val id = comment.id
        model.viewModelScope.launch(model.errorHandler) {
            model.deleteComment(id)
        }
    }
}
