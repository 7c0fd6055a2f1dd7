/*
 * Sends a "chat room_pin" analytics event after a pin or unpin succeeds. It looks up the profile
 * for pinnedChannelId in ProfileCache and builds the properties from it: mate name, category
 * title, user label, language code and, when found, sub category. It tracks only when a profile is
 * found, ChatRoomPin is not a NoopEvent and AppAnalytics.tracker is non-null. On error it only
 * prints the stack trace.
 */
package app.chat

import app.AppAnalytics
import analytics.AnalyticsEvent.ChatRoomPin
import com.amplitude.core.events.BaseEvent
import analytics.NoopEvent
import data.ProfileCache
import app.task.groupName as resolveLabel
import channel.GroupChannel
import errors.ChatException

class PinAnalyticsCallback(
    private val pinnedChannelId: Int,
    private val unpin: Boolean,
    private val userNo: Int,
) : GroupChannel.GroupChannelHandler {

    override fun onResult(channel: GroupChannel?, error: ChatException?) {
        if (error == null) {
            val bot = ProfileCache.findOriginOf(pinnedChannelId)
            // With no cached profile nothing is tracked and nothing is logged.
            if (bot != null) {
                val mate = bot.name
                val group = ProfileCache.findItem(bot.categoryId)
                // A missing category item gives an empty category string, not a skipped event.
                val category = group?.title.orEmpty()
                val user = resolveLabel(bot, userNo)
                val language = bot.language.languageCode
                // A null subCategoryId is looked up as 0, and the key is added below only when
                // that lookup returns a banner.
                val subCategory = ProfileCache.findBanner(bot.subCategoryId ?: 0)?.title
                val properties = mutableMapOf(
                    "pin type" to if (unpin) "고정 해제" else "고정",
                    "mate name" to mate,
                    "category" to category,
                    "user" to user,
                    "language" to language,
                )
                if (subCategory != null) {
                    properties["sub category"] = subCategory
                }
                val event: Any = ChatRoomPin
                if (event !is NoopEvent) {
                    val tracker = AppAnalytics.tracker
                    if (tracker != null) {
                        val trackerEvent = BaseEvent()
                        trackerEvent.eventType = "chat room_pin"
                        // toMutableMap copies the properties, so later edits to the map do not
                        // reach the event.
                        trackerEvent.eventProperties = properties.toMutableMap()
                        tracker.track(trackerEvent)
                    }
                }
            }
        } else {
            error.printStackTrace()
        }
    }
}
