/*
 * Serves as the exit callback of the shorts web view. When the view model has a chatBotId, it
 * returns RESULT_OK with an openchat extra, sends a video_stop analytics event, then closes the
 * activity with a slide-down transition.
 */
package ai.raltelio.dearmate.view.common

import ai.raltelio.dearmate.R
import analytics.AnalyticsEvents
import analytics.AnalyticsEvent
import analytics.NoopEvent
import android.app.Activity
import android.content.Intent
import app.AppAnalytics
import com.amplitude.core.events.BaseEvent

class ShortsExitHandler(
    private val activity: ShortsWebViewActivity
) : () -> Unit {
    override fun invoke() {
        val openchat = activity.viewModel.chatBotId

        // With a null chatBotId nothing runs, so the activity neither sets a result nor finishes.
        if (openchat != null) {
            val intent = Intent().apply {
                putExtra("openchat", true)
            }

            activity.setResult(Activity.RESULT_OK, intent)

            val event: Any = AnalyticsEvent.VideoStop
            // The module order is the 1-based position of cb_shorts_recd in defaultLabels: at
            // index 2 it is "3", and if absent indexOf gives -1, so it is "0".
            val properties = mapOf(
                "stop type" to "\ucc44\ud305 \uc804\ud658",
                "video type" to "\uc1fc\uce20",
                "select page" to "\uba54\uc774\ud2b8 \ub9ac\uc2a4\ud2b8",
                "module type" to "cb_shorts_recd",
                "module label" to "cb",
                "module order" to (AnalyticsEvents.defaultLabels.indexOf("cb_shorts_recd") + 1).toString()
            )

            // Only tracked when the event is not a no-op and a tracker is set up
            if (event !is NoopEvent) {
                val tracker = AppAnalytics.tracker
                if (tracker != null) {
                    val trackerEvent = BaseEvent()
                    trackerEvent.eventType = "video_stop"
                    trackerEvent.eventProperties = properties.toMutableMap()
                    tracker.track(trackerEvent)
                }
            }

            // finish runs before overridePendingTransition so that the stay and slide-down
            // animations apply to this exit.
            activity.finish()
            activity.overridePendingTransition(R.anim.stay, R.anim.slide_down_bottom)
        }
    }
}
