/*
 * Tests whether a message's messageId matches that of any message in prioritizedMessages; an empty
 * list always yields false.
 */
package app.chat3

import app.alert.BaseMessage as c_2

class ContainsMessagePredicate(val prioritizedMessages: List<c_2>) : Function1<c_2, Boolean> {
    override fun invoke(baseMessage: c_2): Boolean {
        return prioritizedMessages.any { message ->
            message.messageId == baseMessage.messageId
        }
    }
}
