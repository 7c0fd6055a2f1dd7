/*
 * Logs a bookmark toggle for the open content to the analytics tracker, then asks the view model
 * to flip the bookmark. The content detail's mate is resolved through ProfileCache to fill the
 * mate name, category and optional sub category properties. When that lookup gives nothing, no
 * event is sent, but the bookmark update still launches.
 */
package ai.raltelio.dearmate.view.content

import analytics.AnalyticsEvent
import analytics.NoopEvent
import androidx.lifecycle.viewModelScope
import app.AppAnalytics
import data.ProfileCache
import kotlinx.coroutines.launch

class BookmarkAnalyticsAction(
    private val activity: ContentDetailActivity,
) : () -> Unit {
    override fun invoke() {
        val mateId = activity.viewModel.state.value.detail?.mate?.id ?: 0
        val origin = ProfileCache.findOriginOf(mateId)
        if (origin != null) {
            val contentId = activity.viewModel.contentId
            // This is read before updateBookmark runs, so it holds the state prior to the toggle.
            // Content that is already bookmarked (true) is logged as "unbookmark", and anything
            // else, including a missing detail, is logged as "bookmark".
            val isUnbookmark = activity.viewModel.state.value.detail?.isBookmark == true
            val mateName = origin.name
            val category = ProfileCache.findItem(origin.categoryId)?.title ?: ""
            val subCategory = ProfileCache.findBanner(origin.subCategoryId ?: 0)?.title
            val event: AnalyticsEvent = AnalyticsEvent.ContentDetailBookmark
            val properties = mutableMapOf<String, Any?>(
                "content id" to contentId,
                "bookmark type" to if (isUnbookmark) "unbookmark" else "bookmark",
                "mate name" to mateName,
                "category" to category,
            )
            if (subCategory != null) {
                properties["sub category"] = subCategory
            }
            // The event object only decides whether anything is sent, because the eventType string
            // is set literally below. Nothing is sent while AppAnalytics.tracker is null.
            if (event !is NoopEvent) {
                val tracker = AppAnalytics.tracker
                if (tracker != null) {
                    val trackEvent = com.amplitude.core.events.BaseEvent()
                    trackEvent.eventType = "content detail_bookmark"
                    trackEvent.eventProperties = properties.toMutableMap()
                    tracker.track(trackEvent)
                }
            }
        }

        val model = activity.viewModel
        model.viewModelScope.launch(model.errorHandler) { model.updateBookmark() }
    }
}
