package ai.raltelio.dearmate.compose

import ai.raltelio.dearmate.view.common.ShortsWebViewActivity
import analytics.EventType
import analytics.ModuleType
import analytics.UntrackedEvent
import android.content.Context
import android.content.Intent
import androidx.activity.compose.ManagedActivityResultLauncher
import androidx.activity.result.ActivityResult
import androidx.core.os.bundleOf
import com.amplitude.core.events.BaseEvent
import entity.ChatBot
import app.AppAnalytics

/**
 * This implements () -> Unit, so an instance can be passed straight as a click handler.
 */
class LaunchShortsWebViewAction(
    private val launcher: ManagedActivityResultLauncher<Intent, ActivityResult>,
    private val context: Context,
    private val chatBot : ChatBot
) : () -> Unit {

    override fun invoke() {
        val videoLabel = "쇼츠"
        val pageName = "메이트 리스트"
        val videoPlayEvent: EventType = EventType.VideoPlay
        val shortsRecomAttrs =
            mapOf(
                "video type" to videoLabel,
                "select page" to pageName,
                "module type" to ModuleType.CHAT_BOT_SHORT_RECOMMEND.event,
                "module label" to "cb",
                "module order" to "${
                    ModuleType.displayOrder.indexOf(ModuleType.CHAT_BOT_SHORT_RECOMMEND.event) + 1
                }"
            )
        // Tracking is skipped when VideoPlay is an UntrackedEvent. The activity still launches
        // either way.
        if (videoPlayEvent !is UntrackedEvent) {
            // If amplitude is null, nothing is sent and the launch below still happens.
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
                    "chatBotId" to chatBot.id,
                    "chatBotName" to chatBot.name,
                    "url" to chatBot.url,
                    "btnText" to chatBot.buttonText,
                )
            )

        }
        // The event is tracked before the launch, so it is recorded even if the activity fails to
        // open.
        launcher.launch(shortIntent)
    }
}
