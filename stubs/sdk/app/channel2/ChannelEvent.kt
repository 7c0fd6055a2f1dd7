// Stand-in for the chat SDK's channel system event (SYEV; not in the copy): the event's category ("cat"),
// the channel it is about ("channel_url", "channel_type") and its "data" object, which the copy's parsers of
// this package read (invitees, operators, metadata changes, counts...).
package app.channel2

import app.util.getAsOrNull
import channel.ConversationType
import client.cache.ClientContext
import com.google.gson.JsonObject

enum class ChannelEventType(val category: String) {
    CHANNEL_CHANGED("channel_prop_changed"),
    CHANNEL_DELETED("channel_deleted"),
    CHANNEL_INVITE("channel_invite"),
    CHANNEL_DECLINE_INVITE("channel_decline_invite"),
    CHANNEL_JOIN("channel_join"),
    CHANNEL_LEAVE("channel_leave"),
    CHANNEL_HIDE("channel_hide"),
    CHANNEL_UNHIDE("channel_unhide"),
    CHANNEL_FREEZE("channel_freeze"),
    CHANNEL_UNFREEZE("channel_unfreeze"),
    OPERATOR_CHANGED("channel_operator_changed"),
    METADATA_CHANGED("channel_meta_data_changed"),
    METACOUNTER_CHANGED("channel_meta_counters_changed"),
    UNKNOWN("");

    companion object {
        fun from(category: String?): ChannelEventType = values().firstOrNull { it.category == category } ?: UNKNOWN
    }
}

class ChannelEvent(val context: ClientContext, val jsonObject: JsonObject) {
    val type: ChannelEventType = ChannelEventType.from(jsonObject.getAsOrNull<String>("cat"))
    val channelUrl: String = jsonObject.getAsOrNull<String>("channel_url").orEmpty()
    val channelType: ConversationType = ConversationType.fromValue(jsonObject.getAsOrNull<String>("channel_type"))

    /** The event's "data" object, or null when it has none. */
    val data: JsonObject? = jsonObject.getAsOrNull<JsonObject>("data")
    val properties: JsonObject get() = data ?: JsonObject()
    val fields: JsonObject get() = properties
    val eventContext: ClientContext get() = context

    /** The channel the event is about, as (url, type). */
    val first: String get() = channelUrl
    val second: ConversationType get() = channelType

    fun payload(): JsonObject? = data
    fun jsonObject(): JsonObject? = data
    fun json(): JsonObject? = data
    fun toJsonObject(): JsonObject? = data
}
