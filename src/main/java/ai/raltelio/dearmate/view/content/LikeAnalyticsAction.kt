/*
 * Logs a like toggle on the open content, then launches the view model's updateLike. The content
 * detail's mate is resolved through ProfileCache to fill the mate name, category and optional sub
 * category. If the lookup gives nothing, only the update runs.
 */
package ai.raltelio.dearmate.view.content

import analytics.AnalyticsEvent
import analytics.NoopEvent
import androidx.lifecycle.viewModelScope
import app.AppAnalytics
import data.ProfileCache
import kotlinx.coroutines.launch

class LikeAnalyticsAction(
    private val activity: ContentDetailActivity,
) : () -> Unit {
    override fun invoke() {
        val compact = ProfileCache.findOriginOf(activity.viewModel.state.value.detail?.mate?.id ?: 0)
        if (compact != null) {
            val contentId = activity.viewModel.contentId
            // This is read before updateLike runs, so liked content (true) is logged as "unlike".
            // Anything else, including a missing detail, is logged as "like".
            val isLike = activity.viewModel.state.value.detail?.isLike == true
            val mateName = compact.name
            val category = ProfileCache.findItem(compact.categoryId)?.title ?: ""
            val subCategory = ProfileCache.findBanner(compact.subCategoryId ?: 0)?.title
            val event: AnalyticsEvent = AnalyticsEvent.ContentDetailLike
            val properties = mutableMapOf<String, Any?>(
                "content id" to contentId,
                "like type" to if (isLike) "unlike" else "like",
                "mate name" to mateName,
                "category" to category,
            )
            if (subCategory != null) {
                properties["sub category"] = subCategory
            }
            if (event !is NoopEvent) {
                val tracker = AppAnalytics.tracker
                if (tracker != null) {
                    val trackEvent = com.amplitude.core.events.BaseEvent()
                    trackEvent.eventType = "content detail_like"
                    trackEvent.eventProperties = properties.toMutableMap()
                    tracker.track(trackEvent)
                }
            }
        }

        // The update is launched after the optional analytics call, and any errors go to the view
        // model's errorHandler.
        val model = activity.viewModel
        model.viewModelScope.launch(model.errorHandler) {
            model.updateLike()
        }
    }
}
