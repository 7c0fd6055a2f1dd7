/*
 * Reports a logout event to the analytics tracker when one is set, then runs performLogout on the
 * view model's scope with its errorHandler.
 */
package ai.raltelio.dearmate.view.setting.privatesetting

import analytics.AnalyticsEvents
import analytics.NoopEvent
import analytics.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import app.AppAnalytics
import com.amplitude.core.events.BaseEvent
import kotlinx.coroutines.launch
import privatesetting.performLogout
import com.amplitude.android.Amplitude

class LogoutAction(
    private val activity: PrivateActivity
): () -> Unit {
    override fun invoke() {
        // Noop events are not reported to the tracker
        if ((AnalyticsEvent.Logout as Any) !is NoopEvent) {
            val tracker: Amplitude? = AppAnalytics.tracker
            if (tracker != null) {
                val event = BaseEvent()
                // The event is sent with no properties before the logout starts, so it is recorded
                // even if the logout later fails.
                event.eventType = "logout"
                event.eventProperties = null
                tracker.track(event)
            }
        }
        val viewModel = activity.viewModel
        viewModel.viewModelScope.launch(viewModel.errorHandler) {
            viewModel.performLogout()
        }

    }
}
