/*
 * A click handler that logs a banner click with the event's list order and name, then passes that
 * same event to onEvent.
 */
package ai.raltelio.dearmate.compose

import analytics.AnalyticsEvents
import app.chatbot.model.EventBannerUiModel
import app.chatbot.model.RecommendItem

class EventSendAction(private val event: EventBannerUiModel, private val onEvent: (RecommendItem) -> Unit) : Function0<Unit> {
    override fun invoke() {
        event.let {
            AnalyticsEvents.logBannerClick(it.listOrder, it.eventName, "\uba54\uc774\ud2b8 \ub9ac\uc2a4\ud2b8")
        }
        onEvent(event)
    }
}
