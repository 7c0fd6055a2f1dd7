/*
 * Sends the today-question screen's analytics through the shared Amplitude client, which is looked
 * up again on every call.
 */
package ai.raltelio.dearmate.view.todaydetail

import analytics.AnalyticsEvent
import analytics.NoopEvent
import app.AppAnalytics
import com.amplitude.core.events.BaseEvent

/**
 * The today-question screen's analytics events, read as `AnalyticsEvents.defaultContentOrder.track(...)`:
 * one "todayq" event carrying the given properties and the content order type (the receiver), like
 * the other content events. Dropped while no tracker is set.
 */
internal fun String.track(vararg properties: Pair<String, Any?>) {
    val event: AnalyticsEvent = AnalyticsEvent.MateProfileAllTodayq
    // The event is fixed, so whether anything is sent depends on MateProfileAllTodayq not being a
    // NoopEvent.
    if (event is NoopEvent) return
    val tracker = AppAnalytics.tracker ?: return
    val builder = BaseEvent()
    builder.eventType = "todayq"
    // The receiver goes in last, so it overrides a caller property with the same key. For example,
    // "new".track("a" to 1) sends {a=1, content order type=new}.
    builder.eventProperties = mutableMapOf(*properties, "content order type" to this)
    tracker.track(builder)
}
