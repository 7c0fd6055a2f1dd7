/*
 * Click handler for the middle banner: each call builds a property map for the banner, sends it as
 * a "banner btn" event when an analytics tracker is set, and then passes the banner on to onClick.
 */
package ai.raltelio.dearmate.compose

import analytics.AnalyticsEvent
import analytics.AnalyticsEvents
import analytics.NoopEvent
import app.AppAnalytics
import app.chatbot.model.EventBannerUiModel
import app.chatbot.model.RecommendItem

class BannerMiddleClickAction(
    private val bannerItem: EventBannerUiModel,
    private val rank: Int,
    private val onClick: (RecommendItem) -> Unit
) : () -> Unit {
    override fun invoke() {
        val event: AnalyticsEvent = AnalyticsEvent.BannerBtn
        // Module order is the one-based position of "banner_middle" in the default labels, as
        // text. For example, index 2 gives "3", and a missing label gives -1 and so "0". A null
        // banner title is sent as an empty string.
        val properties = mapOf<String, Any?>(
            "event name" to bannerItem.title.orEmpty(),
            "rank" to rank,
            "click page" to "\uba54\uc774\ud2b8 \ub9ac\uc2a4\ud2b8",
            "module type" to "banner_middle",
            "module label" to "ban",
            "module order" to AnalyticsEvents.defaultLabels.indexOf("banner_middle").plus(1).toString(),
        )
        // No-op events are not sent to the tracker
        if (event !is NoopEvent) {
            AppAnalytics.tracker?.let { tracker ->
                val trackedEvent = com.amplitude.core.events.BaseEvent()
                trackedEvent.eventType = "banner btn"
                trackedEvent.eventProperties = properties.toMutableMap()
                tracker.track(trackedEvent)
            }
        }
        // This runs whether or not the event was tracked, so a null tracker does not stop the
        // click from reaching onClick.
        onClick.invoke(bannerItem)
    }
}
