/*
 * Deletes one comment. When the content's mate has an origin in ProfileCache, a delete analytics
 * event is logged first. deleteComment then runs in the view model's scope, with failures going to
 * its errorHandler.
 */
package ai.raltelio.dearmate.view.reply

import analytics.AnalyticsEvents
import app.util.CoroutineScopes
import data.ProfileCache
import kotlinx.coroutines.launch
import comment.ui.CommentItem.CommentData

class ReplyDeleteSubAction(
    private val item: CommentData,
    private val activity: ReplyDetailActivity,
) : Function0<Unit> {
    override fun invoke() {
        val content = activity.viewModel.state.value.contentInfo
        val origin = ProfileCache.findOriginOf(content?.mate?.id ?: 0)

        if (origin != null) {
            val contentId = content?.id ?: 0
            // The mate's follow flag is reported as the like value, false when unknown.
            val isLike = content?.mate?.isFollow ?: false

            AnalyticsEvents.logCommentDelete(contentId, 
                origin.name,
                ProfileCache.findItem(origin.categoryId)?.title ?: "",
                ProfileCache.findBanner(origin.subCategoryId ?: 0)?.title ?: "",
                isLike
            )
        }
        val model = activity.viewModel
        val id = item.id
        CoroutineScopes.viewModelScope(model).launch(model.errorHandler) {
            model.deleteComment(id)
        }
    }
}
