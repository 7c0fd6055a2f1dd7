/*
 * Handles a tap on a category circle. It records the selected index and page in shared state,
 * sends an analytics event when the category has a name, and then scrolls the list to that same
 * index.
 */
package ai.raltelio.dearmate.compose

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import analytics.AnalyticsEvents
import analytics.AnalyticsEvent
import analytics.NoopEvent
import app.AppAnalytics
import com.amplitude.core.events.BaseEvent
import app.chatbot.model.HomeItem

class CategoryClickAction(private val index: Int, private val page: Int, private val categories: List<HomeItem.CategoryDetail>, private val scope: CoroutineScope, private val selectedIndexState: MutableState<Int>, private val pageState: MutableState<Int>, private val listState: LazyListState) : () -> Unit {
    override fun invoke() {
        // The state is updated before tracking, so the selection changes even if there is no
        // tracker or no category name.
        selectedIndexState.value = index
        pageState.value = page
        // The whole analytics block is skipped when categoryName is null.
        categories[index].categoryInfo.categoryName?.let { categoryId ->
            val event: AnalyticsEvent = AnalyticsEvent.MateListCategoryBtn
            val properties: Map<String, Any?> = mapOf(
                Pair("category", categoryId),
                Pair("module type", "catlist_circle"),
                Pair("module label", "catlist"),
                Pair("module order", (AnalyticsEvents.defaultLabels.indexOf("catlist_circle") + 1).toString())
            )
            if (event !is NoopEvent) {
                // Nothing is sent while the tracker is null.
                AppAnalytics.tracker?.let { tracker ->
                    val trackEvent = BaseEvent()
                    trackEvent.eventType = "mate list_category btn"
                    trackEvent.eventProperties = properties.toMutableMap()
                    tracker.track(trackEvent)
                }
            }
        }
        // The list index used here is the category index. It is launched in the scope so invoke
        // returns without waiting for the scroll.
        scope.launch { scrollToIndexCoroutine(listState, index) }
    }
}
