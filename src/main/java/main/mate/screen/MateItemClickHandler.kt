/*
 * On a mate tap, looks up the mate's origin chatbot in ProfileCache. When a tracker exists, it
 * sends a "mate list_mate profile" event with the mate's name, category, language and, if
 * resolvable, sub category. It then opens the chat room for that chatbot. If findOriginOf returns
 * null, neither tracking nor navigation happens.
 */
package main.mate.screen

import analytics.AnalyticsEvent
import analytics.AnalyticsEvents
import analytics.NoopEvent
import data.ChatLauncher
import data.ProfileCache
import app.AppAnalytics
import com.amplitude.core.events.BaseEvent

class MateItemClickHandler(
    private val fragment: MainMateFragment
) : (Int) -> Unit {

    override fun invoke(mateId: Int) {
        val groups = ProfileCache.groups

        val basicChatBot = ProfileCache.findOriginOf(mateId)

        if (basicChatBot != null) {
            val mateName = basicChatBot.name
            // A category that cannot be found is sent as an empty string rather than null.
            val category = ProfileCache.findItem(basicChatBot.categoryId)?.title ?: ""
            val language = basicChatBot.language.languageCode
            // A null subCategoryId is looked up as 0.
            val subCategory = ProfileCache.findBanner(basicChatBot.subCategoryId ?: 0)?.title

            val contentOrder = AnalyticsEvents.defaultContentOrder
            val event: AnalyticsEvent = AnalyticsEvent.MateListMateProfile
            val properties = mutableMapOf<String, Any?>(
                "mate name" to mateName,
                "category" to category,
                "language" to language,
            )
            // The sub category key is left out entirely when no banner matches, instead of being
            // sent as null.
            if (subCategory != null) {
                properties["sub category"] = subCategory
            }
            // no-op events are never handed to the tracker
            if (event !is NoopEvent) {
                val tracker = AppAnalytics.tracker
                // Without a configured tracker, the event is silently dropped.
                if (tracker != null) {
                    val trackedEvent = BaseEvent()
                    trackedEvent.eventType = "mate list_mate profile"
                    trackedEvent.eventProperties = properties.toMutableMap()
                    tracker.track(trackedEvent)
                }
            }
        }

        val context = fragment.requireContext()
        // The origin is looked up again here, and the chat room opens only if it is found.
        ProfileCache.findOriginOf(mateId)?.let { mateData ->
            ChatLauncher.openChatRoom(
                context = context,
                chatBot = mateData
            )
        }
    }
}
