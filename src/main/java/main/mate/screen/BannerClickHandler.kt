/*
 * Handles a tap on the middle banner's view-all entry: it sends a "banner all_view" event with the
 * banner module's properties when a tracker exists, then always opens the event list with the view
 * model's current banner value.
 */
package main.mate.screen

import ai.raltelio.dearmate.view.eventlist.EventListActivity
import analytics.AnalyticsEvent
import analytics.AnalyticsEvents
import analytics.NoopEvent
import app.AppAnalytics
import com.amplitude.core.events.BaseEvent

class BannerClickHandler(private val fragment: MainMateFragment) : () -> Unit {
    override fun invoke() {
        val event: Any = AnalyticsEvent.BannerAllView
        val selectPage = "롤링배너"
        val moduleType = "banner_middle"
        val moduleLabel = "ban"
        // The module order is the 1-based position of "banner_middle" in the default labels, so
        // index 2 gives "3"; if the label is absent, indexOf gives -1 and the order is "0".
        val moduleOrder = AnalyticsEvents.run {
            defaultLabels.indexOf(moduleType).plus(1).toString()
        }

        val map = mapOf(
            "banner all view type" to selectPage,
            "module type" to moduleType,
            "module label" to moduleLabel,
            "module order" to moduleOrder
        )

        if (event !is NoopEvent) {
            val tracker = AppAnalytics.tracker
            if (tracker != null) {
                val builder = BaseEvent()
                builder.eventType = "banner all_view"
                builder.eventProperties = map.toMutableMap()
                tracker.track(builder)
            }
        }

        val context = fragment.requireContext()
        // This reads the flow's value at click time, so the event list gets whatever banner data
        // is loaded when the tap happens.
        val config = fragment.viewModel.bannerFlow.value

        EventListActivity.start(context, config)
    }
}
