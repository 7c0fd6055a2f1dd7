/*
 * Represents a time span of messages, from startTs to endTs, plus a flag saying whether the
 * earlier side has been synced.
 */
package message.sync

import app.alert.BaseMessage
import app.logging.LogTag
import app.logging.Logger

class MessageChunk(
    var startTs: Long,
    var endTs: Long,
    var prevSyncDone: Boolean
) {

    fun containsRange(messages: List<BaseMessage>): Boolean {
        // An empty list is never considered covered.
        return if (messages.isEmpty()) {
            false
        } else {
            // Only the first and last messages are read, and min/max makes either sort order work.
            // For example, createdAt values 300…100 give 100–300, which chunk [100-300] contains.
            val minTs = minOf(messages.first().createdAt, messages.last().createdAt)
            val maxTs = maxOf(messages.first().createdAt, messages.last().createdAt)
            startTs <= minTs && endTs >= maxTs
        }
    }

    fun getRange(): String = "[$startTs-$endTs]"

    /**
     * Merges the target into this chunk if their ranges intersect.
     *
     * @param target to be merged
     *
     * @return true if the chunks intersected and were merged
     */
    fun merge(target: MessageChunk): Boolean {
        // Touching ranges count as intersecting. For example, [100-200] and [200-300] intersect,
        // but [100-200] and [201-300] do not.
        val intersects = if (startTs <= target.startTs) {
            endTs >= target.startTs
        } else {
            startTs <= target.endTs
        }
        Logger.devLogTagged(
            LogTag.MESSAGE_SYNC,
            "merge $this with target $target, intersects : $intersects"
        )
        if (!intersects) {
            return false
        }
        // The flag follows the chunk that starts earlier, and on a tie either flag suffices. For
        // example, this [100-200, false] with target [50-150, true] becomes [50-200, true].
        prevSyncDone = when {
            target.startTs < startTs -> target.prevSyncDone
            target.startTs > startTs -> prevSyncDone
            else -> prevSyncDone || target.prevSyncDone
        }
        startTs = minOf(startTs, target.startTs)
        endTs = maxOf(endTs, target.endTs)
        return true
    }

    override fun toString(): String {
        return "MessageChunk(range=${getRange()}, prevSyncDone=$prevSyncDone)"
    }
}
