/*
 * Predicate matching messages whose messageType equals the sample message's type.
 */
package app.channel

import app.alert.BaseMessage

class MessageTypeFilter(
        val type: BaseMessage
) : (BaseMessage) -> Boolean {
    override operator fun invoke(msg: BaseMessage): Boolean {
        return msg.messageType == type.messageType
    }
}
