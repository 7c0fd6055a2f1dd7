/*
 * Called with the emoji picked from a message's reaction popup. If the emoji is one of the two
 * exact thumbs-up or thumbs-down strings below, it first sends an analytics event describing the
 * current mate. It then sends the reaction for the stored message id. Every other emoji goes
 * straight to sendReaction without any analytics event.
 */
package ai.raltelio.dearmate.view.chat

import app.AppAnalytics

import analytics.AnalyticsEvent
import analytics.NoopEvent as UntrackedEvent
import com.amplitude.core.events.BaseEvent
import app.task.resolveLabel
import app.util.CoroutineScopes
import data.ProfileCache

class EmojiSelectedLambda(
    messageId: Long,
    chatDetailActivity: ChatDetailActivity
) : Function1<String, Unit> {
    private val chatDetailActivity = chatDetailActivity
    private val messageId = messageId

    override fun invoke(str: String) {
        val viewModel = chatDetailActivity.viewModel
        val moshi = viewModel.state.value.chatRoomDetailInfo

        // A missing room info falls back to bot id 0. The lookup below then decides whether an
        // event is sent.
        val chatBotId = moshi?.chatBotId ?: 0
        // The match is exact, skin-tone modifier included. A plain thumbs-up would skip analytics.
        if (str == "👍🏻") {
            val lcomponentview = ProfileCache.findOriginOf(chatBotId)
            // When no origin profile is cached for the bot, no event is sent, but the reaction is
            // still sent below.
            if (lcomponentview != null) {
                val mateName = lcomponentview.name
                val category = ProfileCache.findItem(lcomponentview.categoryId)?.title ?: ""
                val viewModel2 = chatDetailActivity.viewModel
                val miVar = viewModel2.state.value.chatRoomDetailInfo
                val avatarId = miVar?.avatarId ?: 0
                // Lookups that fail become empty strings. The sub-category lookup uses id 0 when
                // subCategoryId is null.
                val userLabel = resolveLabel(lcomponentview, avatarId)
                val getLanguage = lcomponentview.language
                val language = getLanguage.value
                val items = ProfileCache.findBanner(lcomponentview.subCategoryId ?: 0)
                val subCategory = items?.title ?: ""
                val eventName: AnalyticsEvent = AnalyticsEvent.ChatLike
                val properties = mutableMapOf<String, Any?>(
                    "mate name" to mateName,
                    "category" to category,
                    "user" to userLabel,
                    "language" to language,
                    "sub category" to subCategory
                )
                // The event is tracked only when AppAnalytics.tracker is set. The properties map
                // is copied into the BaseEvent before the event is tracked.
                if (eventName !is UntrackedEvent) {
                    val client = AppAnalytics.tracker
                    if (client != null) {
                        val event = BaseEvent()
                        event.eventType = "chat_like"
                        event.eventProperties = properties.toMutableMap()
                        client.track(event)
                    }
                }
            }
        } else if (str == "👎🏻") {
            val button = ProfileCache.findOriginOf(chatBotId)
            if (button != null) {
                val mateName = button.name
                val category = ProfileCache.findItem(button.categoryId)?.title ?: ""
                val viewModel2 = chatDetailActivity.viewModel
                val mateDetail = viewModel2.state.value.chatRoomDetailInfo
                val avatarId = mateDetail?.avatarId ?: 0
                val userLabel = resolveLabel(button, avatarId)
                val getLanguage = button.language
                val language = getLanguage.value
                val items = ProfileCache.findBanner(button.subCategoryId ?: 0)
                val subCategory = items?.title ?: ""
                val eventName: AnalyticsEvent = AnalyticsEvent.ChatHate
                val properties = mutableMapOf<String, Any?>(
                    "mate name" to mateName,
                    "category" to category,
                    "user" to userLabel,
                    "language" to language,
                    "sub category" to subCategory
                )
                if (eventName !is UntrackedEvent) {
                    val client = AppAnalytics.tracker
                    if (client != null) {
                        val event = BaseEvent()
                        event.eventType = "chat_hate"
                        event.eventProperties = properties.toMutableMap()
                        client.track(event)
                    }
                }
            }
        }
        // Runs for every emoji, whether or not an analytics event was sent.
        chatDetailActivity.viewModel.sendReaction(messageId, str)
    }
}
