/*
 * For a Comment, logs an analytics like event with its isLike flag, the content id (0 if missing)
 * and the author's category title when an origin exists. It then launches the view model's
 * likeComment with its errorHandler; other CommentData types do nothing.
 */
package ai.raltelio.dearmate.view.reply

import analytics.AnalyticsEvents
import app.util.CoroutineScopes
import comment.Comment
import data.ProfileCache
import kotlinx.coroutines.launch
import comment.ui.CommentItem.CommentData

class ReplyReplyAction(private val activity: ReplyDetailActivity) :
    Function1<CommentData, Unit> {
    override fun invoke(commentData: CommentData) {
        if (commentData is Comment) {
            ProfileCache.findOriginOf(commentData.mateId)?.let {
                val isLike = commentData.isLike

                val content = activity.viewModel.state.value.contentInfo
                val contentId = content?.id ?: 0

                AnalyticsEvents.logCommentLike(isLike, 
                    contentId,
                    it.name,
                    it.categoryId.let { ProfileCache.findItem(it)?.title ?: "" },
                    "comment detail",
                )
            }
            val model = activity.viewModel
            CoroutineScopes.viewModelScope(model).launch(model.errorHandler) {
                model.likeComment(commentData)
            }
        }
    }
}
