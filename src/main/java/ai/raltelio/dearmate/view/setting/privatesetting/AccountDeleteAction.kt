package ai.raltelio.dearmate.view.setting.privatesetting

import analytics.AnalyticsEvents
import analytics.NoopEvent
import analytics.AnalyticsEvent
import androidx.lifecycle.viewModelScope
import app.AppAnalytics
import com.amplitude.core.events.BaseEvent
import kotlinx.coroutines.launch
import privatesetting.performWithdraw
import com.amplitude.android.Amplitude

class AccountDeleteAction(
    private val activity: PrivateActivity
) : () -> Unit {
    override fun invoke() {
        // Noop events are not reported to the tracker
        if ((AnalyticsEvent.AccountDeleteComplete as Any) !is NoopEvent) {
            val tracker: Amplitude? = AppAnalytics.tracker
            if (tracker != null) {
                val event = BaseEvent()
                event.eventType = "account delete_complete"
                event.eventProperties = null
                tracker.track(event)
            }
        }
        val viewModel = activity.viewModel
        // Uses the view model's scope and errorHandler, so the withdrawal survives activity
        // recreation but stops if the view model is cleared.
        viewModel.viewModelScope.launch(viewModel.errorHandler) {
            viewModel.performWithdraw()
        }
    }

}
