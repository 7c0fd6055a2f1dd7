/*
 * Holds the outcome of putting one message into the pending/failed memory cache: the cached
 * message it replaced (if any), the new message and the state change between them. Equality and
 * hashing use all three fields, so two results with the same transition compare equal.
 */
package app.channel.cache

import app.alert.BaseMessage

class MessageUpsertResult(
    val previousMessage: BaseMessage?,
    val upsertedMessage: BaseMessage,
    val type: UpsertType,
) {
    enum class UpsertType {
        PENDING_CREATED, PENDING_TO_FAILED, PENDING_TO_SUCCEEDED,
        FAILED_TO_SUCCEEDED, FAILED_TO_PENDING,
        TRANSLATED, NOTHING
    }

    /**
     * Equal only to another MessageUpsertResult whose previous message, upserted message and type
     * are all equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is MessageUpsertResult) {
            return false
        }
        val oo = MessageUpsertResult::class.java.cast(other)
        return previousMessage == oo.previousMessage
            && upsertedMessage == oo.upsertedMessage
            && type == oo.type
    }

    /**
     * A null previous message counts as 0, so the hash is 31 * (31 * 0 + h(upserted)) + h(type) in
     * that case.
     */
    override fun hashCode(): Int {
        val result = previousMessage?.hashCode() ?: 0
        return 31 * (
            31 * result + upsertedMessage.hashCode()
        ) + type.hashCode()
    }

    /**
     * Gives "[TYPE] prevRequestId[prevStatus] -> newRequestId[newStatus]"; with no previous
     * message the first part prints "null[null]".
     */
    override fun toString(): String {
        return StringBuilder()
            .append('[').append(type).append("] ")
            .append(previousMessage?.requestId).append('[').append(previousMessage?.sendingStatus).append("] -> ")
            .append(upsertedMessage.requestId).append('[').append(upsertedMessage.sendingStatus).append("]")
            .toString()
    }
}
