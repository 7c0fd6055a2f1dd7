/*
 * Logs a like toggle on a comment, then launches the view model's updateCommentLike for that
 * comment with its errorHandler. The mate comes from the comment's mateId and the follow flag from
 * the content detail's mate. When the mate lookup gives nothing, no event is sent, but the update
 * still runs.
 */
package ai.raltelio.dearmate.view.content

import analytics.AnalyticsEvent
import analytics.NoopEvent
import androidx.lifecycle.viewModelScope
import app.AppAnalytics
import comment.ui.CommentItem
import data.ProfileCache
import kotlinx.coroutines.launch

class CommentLikeAction(
    private val activity: ContentDetailActivity,
) : (CommentItem.CommentData) -> Unit {

    override fun invoke(item: CommentItem.CommentData) {
        val mate = ProfileCache.findOriginOf(item.mateId ?: 0)

        if (mate != null) {
            // This is read before updateCommentLike runs. A comment already liked (true) is logged
            // as "unlike", and otherwise as "like".
            val isLike = item.isLike
            val isFollow = activity.viewModel.state.value.detail?.mate?.isFollow == true
            val contentId = activity.viewModel.contentId
            val mateName = mate.name
            val category = ProfileCache.findItem(mate.categoryId)?.title ?: ""
            // The sub category is looked up with id 0 when the mate has none. The property is
            // added only when a banner title is found, while category falls back to an empty
            // title.
            val subCategory = ProfileCache.findBanner(mate.subCategoryId ?: 0)?.title
            val event: AnalyticsEvent = AnalyticsEvent.CommentLike
            val properties = mutableMapOf<String, Any?>(
                "mate name" to mateName,
                "category" to category,
                "content id" to contentId,
                "follow" to if (isFollow) "Y" else "N",
                "like type" to if (isLike) "unlike" else "like",
                "comment page" to "comment",
            )
            if (subCategory != null) {
                properties["sub category"] = subCategory
            }
            if (event !is NoopEvent) {
                val tracker = AppAnalytics.tracker
                if (tracker != null) {
                    val trackEvent = com.amplitude.core.events.BaseEvent()
                    trackEvent.eventType = "comment_like"
                    trackEvent.eventProperties = properties.toMutableMap()
                    tracker.track(trackEvent)
                }
            }
        }

        val model = activity.viewModel
        model.viewModelScope.launch(model.errorHandler) {
            model.updateCommentLike(item)
        }
    }
}
