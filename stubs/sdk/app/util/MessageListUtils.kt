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
}
