// The chat SDK's message list helper under the name the gap check imports it by: the oldest and newest
// creation times of a list of messages.
package messages

import app.alert.BaseMessage
import app.util.MessageListUtils

object MessageLists {
    @JvmStatic
    fun oldestTimestamp(messages: List<BaseMessage>): Long = MessageListUtils.getStartTs(messages)

    @JvmStatic
    fun latestTimestamp(messages: List<BaseMessage>): Long = MessageListUtils.getEndTs(messages)
}

/** The message payload filter under the name the app's request-parameter helper imports it by. */
typealias MessageListFlags = filter.MessageListFlags
