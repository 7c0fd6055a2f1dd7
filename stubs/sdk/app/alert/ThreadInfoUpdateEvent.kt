// Stand-in for the chat SDK's thread info event (not in the copy): a parent message's reply count changed
// ({"root_message_id", "channel_url", "thread_info": {"reply_count", "last_replied_at"}}).
package app.alert

import app.util.getAsOrNull
import com.google.gson.JsonObject

class ThreadInfoUpdateEvent(json: JsonObject) {
    /** As the MTHD command builds it, with the client's context. */
    @Suppress("UNUSED_PARAMETER")
    constructor(context: client.cache.ClientContext?, json: JsonObject) : this(json)

    val targetMessageId: Long = json.getAsOrNull<Long>("root_message_id") ?: 0L
    val channelUrl: String = json.getAsOrNull<String>("channel_url") ?: ""
    val replyCount: Int = json.getAsOrNull<JsonObject>("thread_info")?.getAsOrNull<Int>("reply_count") ?: 0
}
