/*
 * Describes two timestamp windows of a channel, an earlier one and a later one, each with a start
 * time, an end time and a message count. equals and hashCode both leave out channelType and
 * compare or hash the other seven properties. So two instances that differ only in channel type
 * are equal and hash alike, which keeps them usable together as keys in hash-based collections.
 */
package app.params

import channel.ConversationType
import responses.HashUtils

class GapCheckParams(
    val channelUrl: String,
    val channelType: ConversationType,
    val prevStartTs: Long,
    val prevEndTs: Long,
    val prevCount: Int,
    val nextStartTs: Long,
    val nextEndTs: Long,
    val nextCount: Int
) {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GapCheckParams) return false
        if (channelUrl != other.channelUrl) return false
        if (prevStartTs != other.prevStartTs) return false
        if (prevEndTs != other.prevEndTs) return false
        if (prevCount != other.prevCount) return false
        if (nextStartTs != other.nextStartTs) return false
        if (nextEndTs != other.nextEndTs) return false
        if (nextCount != other.nextCount) return false
        return true
    }

    /**
     * Takes the same seven values that equals compares and leaves channelType out, so objects that
     * are equal always get the same hash.
     */
    override fun hashCode(): Int {
        return HashUtils.hash(channelUrl, prevStartTs, prevEndTs, prevCount, nextStartTs, nextEndTs, nextCount)
    }

    override fun toString(): String {
        return buildString {
            append("GapCheckParams(")
            append("channelUrl=")
            append(channelUrl)
            append(", ")
            append("channelType=")
            append(channelType)
            append(", ")
            append("prevStartTs=")
            append(prevStartTs)
            append(", ")
            append("prevEndTs=")
            append(prevEndTs)
            append(", ")
            append("prevCount=")
            append(prevCount)
            append(", ")
            append("nextStartTs=")
            append(nextStartTs)
            append(", ")
            append("nextEndTs=")
            append(nextEndTs)
            append(", ")
            append("nextCount=")
            append(nextCount)
            append(")")
        }
    }
}
