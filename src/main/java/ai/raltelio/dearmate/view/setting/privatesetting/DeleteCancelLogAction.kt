/*
 * Sends the account delete-cancel analytics event through the shared tracker, unless the event is
 * a no-op.
 */
package ai.raltelio.dearmate.view.setting.privatesetting

import app.AppAnalytics

import analytics.AnalyticsEvent
import analytics.AnalyticsEvents
import analytics.NoopEvent
import app.util.CoroutineScopes
import com.amplitude.core.events.BaseEvent

internal object DeleteCancelLogAction : () -> Unit {
    override fun invoke() {
        // Accessed for its side effect; the value is unused.
        AnalyticsEvents.defaultContentOrder
        // When the tracker is null, nothing is sent; the event carries no properties.
        if (AnalyticsEvent.AccountDeleteCancel !is NoopEvent) {
            AppAnalytics.tracker?.track(
                BaseEvent().apply {
                    eventType = "account delete_cancel"
                    eventProperties = null
                }
            )
        }
    }
}
