// Stand-in for the chat SDK's reactions (not in the copy): who reacted to a message with which key
// ({"key", "user_ids", "updated_at"}), and the event that changes them ({"msg_id", "reaction", "user_id",
// "operation": "ADD" | "DELETE", "updated_at"}).
package app.alert

import app.util.getAsOrNull
import com.google.gson.JsonArray
import com.google.gson.JsonObject

class Reaction(val key: String) {
    val userIds: MutableList<String> = mutableListOf()
    var updatedAt: Long = 0L

    constructor(json: JsonObject) : this(json.getAsOrNull<String>("key") ?: "") {
        json.getAsOrNull<JsonArray>("user_ids")?.forEach { userIds.add(it.asString) }
        updatedAt = json.getAsOrNull<Long>("updated_at") ?: 0L
    }

    fun toJson(): JsonObject = JsonObject().apply {
        addProperty("key", key)
        add("user_ids", JsonArray().also { array -> userIds.forEach { array.add(it) } })
        addProperty("updated_at", updatedAt)
    }
}

class ReactionEvent(json: JsonObject) {
    enum class Operation { ADD, DELETE }

    fun interface ReactionHandler {
        fun onResult(event: ReactionEvent?, e: errors.ChatException?)
    }

    val messageId: Long = json.getAsOrNull<Long>("msg_id") ?: json.getAsOrNull<Long>("message_id") ?: 0L
    val key: String = json.getAsOrNull<String>("reaction") ?: ""
    val userId: String = json.getAsOrNull<String>("user_id") ?: ""
    val operation: Operation = if (json.getAsOrNull<String>("operation").equals("DELETE", true)) Operation.DELETE else Operation.ADD
    val updatedAt: Long = json.getAsOrNull<Long>("updated_at") ?: 0L
}
