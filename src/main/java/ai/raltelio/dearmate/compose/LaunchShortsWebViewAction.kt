/*
 * Logs a shorts video-play analytics event and opens ShortsWebViewActivity for one Shorts item
 * through an activity result launcher. Each call builds the event properties and sends them if a
 * tracker is set. It then launches an intent that carries the item's id, name, video url and
 * button text.
 */
package ai.raltelio.dearmate.compose

import ai.raltelio.dearmate.view.common.ShortsWebViewActivity
import analytics.AnalyticsEvent
import analytics.AnalyticsEvents
import analytics.NoopEvent
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.core.os.bundleOf
import com.amplitude.core.events.BaseEvent
import app.model.Shorts
import app.AppAnalytics

class LaunchShortsWebViewAction(
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
    private val chatBot : Shorts
) : () -> Unit {

    override fun invoke() {
        val videoLabel = "쇼츠"
        val pageName = "메이트 리스트"
        val videoPlayEvent: AnalyticsEvent = AnalyticsEvent.VideoPlay
        // The module order is the 1-based position of cb_shorts_recd in defaultLabels; if that
        // label is absent, indexOf returns -1 and the order becomes 0.
        val shortsRecomAttrs =
            mapOf(
                "video type" to videoLabel,
                "select page" to pageName,
                "module type" to "cb_shorts_recd",
                "module label" to "cb",
                "module order" to "${
                    AnalyticsEvents.defaultLabels.indexOf("cb_shorts_recd") + 1
                }"
            )
        // Tracking is skipped when VideoPlay is a NoopEvent. The activity still launches
        // either way.
        if (videoPlayEvent !is NoopEvent) {
            // A null tracker skips the send without error, and the launch below still happens.
            AppAnalytics.tracker?.track(
                BaseEvent().apply {
                    eventType = "video_play"
                    eventProperties = shortsRecomAttrs.toMutableMap()
                }
            )
        }

        val shortIntent = ShortsWebViewActivity.createIntent(context).apply {
            putExtras(
                bundleOf(
                    "chatBotId" to chatBot.chatBotId,
                    "chatBotName" to chatBot.chatBotName,
                    "url" to chatBot.videoUrl,
                    "btnText" to chatBot.btnText,
                )
            )

        }
        // The activity's result goes to the callback registered with this launcher.
        launcher.launch(shortIntent)
    }
}
