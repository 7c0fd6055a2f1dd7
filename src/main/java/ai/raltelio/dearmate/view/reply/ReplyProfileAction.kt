/*
 * For a Comment, logs an analytics hate event with its isUnlike flag when the author has an origin
 * in ProfileCache. It then launches the view model's unlikeComment with its errorHandler; other
 * CommentData types are ignored.
 */
package ai.raltelio.dearmate.view.reply

import analytics.AnalyticsEvents
import app.util.CoroutineScopes
import comment.Comment
import data.ProfileCache
import kotlinx.coroutines.launch
import comment.ui.CommentItem.CommentData

class ReplyProfileAction(private val activity: ReplyDetailActivity) :
    Function1<CommentData, Unit> {
    override fun invoke(data: CommentData) {
        if (data is Comment) {
            ProfileCache.findOriginOf(data.mateId)?.let {
                val content = activity.viewModel.state.value.contentInfo
                val contentId = content?.id ?: 0
                
                // The flag is read before unlikeComment is launched.
                val isHate = data.isUnlike

                AnalyticsEvents.logCommentHate(
                    isHate,
                    contentId,
                    it.name,
                    ProfileCache.findItem(it.categoryId)?.title ?: "",
                    "comment detail",
                )
            }
            val model = activity.viewModel
            CoroutineScopes.viewModelScope(model).launch(model.errorHandler) {
                model.unlikeComment(data)
            }
        }
    }

}
