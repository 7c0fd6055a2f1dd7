package app.chat

import analytics.Analytics
import analytics.ChatRoomPin
import analytics.NoopEvent
import data.ProfileCache
import app.task.groupName as resolveLabel
import channel.y_2
import errors.d_2
import pl.m_2

class PinAnalyticsCallback(
    private val pinnedChannelId: Int,
    private val unpin: Boolean,
    private val userNo: Int,
) : m_2 {

    override fun a(channel: y_2?, error: d_2?) {
        // Tracks only on success; nothing is sent if the item is not cached or no tracker is set.
        if (error == null) {
            val bot = ProfileCache.findItem(itemId = pinnedChannelId)
            if (bot != null) {
                val mate = bot.name
                val group = ProfileCache.findGroup(groupId = bot.categoryId)
                val category = group?.title.orEmpty()
                val user = bot.resolveLabel(userNo = userNo)
                val language = bot.language.text
                // A null subCategoryId is looked up as 0; if no banner is found, "sub category" is
                // left out.
                val subCategory = ProfileCache.findBanner(id = bot.subCategoryId ?: 0)?.title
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
                    val tracker = Analytics.tracker
                    if (tracker != null) {
                        val trackerEvent = cd.a_2()
                        trackerEvent.L = "chat room_pin"
                        // toMap copies the properties, so later edits to the mutable map do not
                        // reach the event.
                        trackerEvent.M = properties.toMap()
                        tracker.f(trackerEvent)
                    }
                }
            }
        } else {
            error.printStackTrace()
        }
    }
}
