// Stand-ins for the chat SDK's message list helpers (not in the copy): the time span a list of messages
// covers, read by the message collection (MessageListUtils) and its gap fillers (JsonErrorMessages).
package app.util

import app.alert.BaseMessage

object MessageListUtils {
    /** The oldest creation time in the list (0 for an empty list). */
    @JvmStatic
    fun getStartTs(messages: List<BaseMessage>): Long = messages.minOfOrNull { it.createdAt } ?: 0L

    /** The newest creation time in the list (0 for an empty list). */
    @JvmStatic
    fun getEndTs(messages: List<BaseMessage>): Long = messages.maxOfOrNull { it.createdAt } ?: 0L
}

object JsonErrorMessages {
    @JvmStatic
    fun getFirstTimestamp(messages: List<BaseMessage>): Long = MessageListUtils.getStartTs(messages)

    @JvmStatic
    fun getLastTimestamp(messages: List<BaseMessage>): Long = MessageListUtils.getEndTs(messages)

    /** A string map as a JSON object. */
    @JvmStatic
    fun toJsonElement(map: Map<String, String>): com.google.gson.JsonElement =
        com.google.gson.JsonObject().apply { map.forEach { (key, value) -> addProperty(key, value) } }

    /** Adds the list under key as a JSON array (nothing for an empty list). */
    @JvmStatic
    fun addList(obj: com.google.gson.JsonObject, key: String, list: List<com.google.gson.JsonElement>) {
        if (list.isEmpty()) return
        obj.add(key, com.google.gson.JsonArray().apply { list.forEach { add(it) } })
    }

    /** The message of a ProtocolException for a value the server's answer lacks or gives in another type. */
    @JvmStatic
    fun missingValueMessage(json: com.google.gson.JsonObject, expectedType: String, key: String): String =
        "Json parse expected : $expectedType, actual: ${json.get(key)} (key: $key)"
}
