/*
 * Callback that logs a comment-delete analytics event for the content's author, then deletes the
 * given comment through the view model.
 */
package ai.raltelio.dearmate.view.content

import analytics.AnalyticsEvents
import androidx.lifecycle.viewModelScope
import comment.ui.CommentItem.CommentData
import kotlinx.coroutines.launch

class ReportCommentAction(
    private val activity: ContentDetailActivity,
    private val comment: CommentData
) : () -> Unit {
    override fun invoke() {
        // analytics
        val currentDetail = activity.viewModel.state.value.detail
        // A missing detail or mate gives id 0. When findOriginOf returns null for that id, the
        // analytics step is skipped, but the delete below still runs.
        val targetUserId = currentDetail?.mate?.id ?: 0
        data.ProfileCache.findOriginOf(targetUserId)?.let { base ->
            val contentId = activity.viewModel.contentId
            val isFollow = activity.viewModel.state.value.detail?.mate?.isFollow ?: false
            val mateModelName = base.name
            val mateGroup = data.ProfileCache.findItem(base.categoryId)?.title.orEmpty()
            val mateSubGroup = data.ProfileCache.findBanner(base.subCategoryId ?: 0)?.title
            AnalyticsEvents.logCommentDelete(
                contentId = contentId,
                mateName = mateModelName,
                category = mateGroup,
                subCategory = mateSubGroup,
                follow = isFollow
            )
        }

        // 로직
        val model = activity.viewModel
        val id = comment.id
        // Runs in viewModelScope, so the call is tied to the view model's lifetime rather than the
        // activity's. Failures go to errorHandler.
        model.viewModelScope.launch(model.errorHandler) {
            model.deleteComment(id)
        }
    }
}
