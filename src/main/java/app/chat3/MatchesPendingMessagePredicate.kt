/*
 * Tests whether a message shares its requestId with any message in baseMessages; an empty list
 * always yields false.
 */
package app.chat3

import app.alert.BaseMessage as c_2

class MatchesPendingMessagePredicate(val baseMessages: List<c_2>) : Function1<c_2, Boolean>
{
    override fun invoke(pendingMessage: c_2): Boolean {
        return baseMessages.any { message ->
            message.requestId == pendingMessage.requestId
        }
    }
}
