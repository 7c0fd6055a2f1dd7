/*
 * Handles taps on a reply-list item by first sending a click analytics event, when allowed, and
 * then opening ContentDetailActivity for the tapped comment's content.
 */
package ai.raltelio.dearmate.view.setting.reply

import ui.reply.ReplyAdapter
import ai.raltelio.dearmate.view.content.ContentDetailActivity
import analytics.AnalyticsEvent
import analytics.AnalyticsEvents
import analytics.NoopEvent
import androidx.core.os.bundleOf
import app.AppAnalytics
import com.amplitude.core.events.BaseEvent
import app.myreply.model.MyReplyUiModel

internal class CommentClickHandler(private val activity: MyReplyActivity) : ReplyAdapter.OnItemClickListener {
    override fun onItemClick(item: MyReplyUiModel) {
        // NoopEvent 가 아닌 경우에만 트래커로 전송
        if ((AnalyticsEvent.SetMyCommentClick as Any) !is NoopEvent) {
            val tracker = AppAnalytics.tracker
            if (tracker != null) {
                val event = BaseEvent()
                // The event type is a fixed string and no properties are attached; nothing is sent
                // when AppAnalytics.tracker is null.
                event.eventType = "set_my comment click"
                event.eventProperties = null
                tracker.track(event)
            }
        }
        val contentId = item.contentId
        val commentId = item.id
        val intent = ContentDetailActivity.createIntent(activity)
        // contentId comes from the UI model, which MyReplyViewModel fills from parentId or 0, so
        // the detail screen can receive 0.
        intent.putExtras(bundleOf(
            "contentId" to contentId,
            "EXTRA_COMMENT_ID" to commentId
        ))
        activity.startActivity(intent)
    }
}
