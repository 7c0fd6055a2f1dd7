// Stand-in for the chat SDK's poll (not in the copy): a poll attached to a message ({"poll": {"id", "title",
// "updated_at", ...}}), and the client's cache of the polls it has seen, kept up to date by newer copies.
package poll

import app.util.getAsOrNull
import com.google.gson.JsonObject
import java.util.concurrent.ConcurrentHashMap

class Poll(json: JsonObject) {
    val id: Long = json.getAsOrNull<Long>("id") ?: 0L
    /** The message the poll belongs to. */
    val messageId: Long = json.getAsOrNull<Long>("message_id") ?: 0L
    var title: String = json.getAsOrNull<String>("title") ?: ""
        private set
    var updatedAt: Long = json.getAsOrNull<Long>("updated_at") ?: 0L
        private set
    private var raw: JsonObject = json.deepCopy()

    /** Takes the content of a newer copy of the same poll; false when it is not newer. */
    @Synchronized
    fun update(other: Poll): Boolean {
        if (other.id != id || other.updatedAt < updatedAt) return false
        title = other.title
        updatedAt = other.updatedAt
        raw = other.toJson()
        return true
    }

    fun toJson(): JsonObject = raw.deepCopy()

    /** Reads a poll from the server's JSON. */
    object PollParser {
        @Suppress("UNUSED_PARAMETER")
        fun fromJson(context: client.cache.ClientContext, json: JsonObject): Poll = Poll(json)
    }
}

class PollCache {
    private val polls = ConcurrentHashMap<Long, Poll>()

    operator fun get(id: Long): Poll? = polls[id]

    /** Keeps the poll, or brings the held copy up to date. */
    fun update(poll: Poll) {
        val held = polls.putIfAbsent(poll.id, poll) ?: return
        held.update(poll)
    }
}
