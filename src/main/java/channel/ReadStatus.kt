/*
 * Records that a user read a channel up to a timestamp; equality and hashing use the channel URL,
 * timestamp and reader but ignore channelType.
 */
package channel

import app.room.member.User2
import responses.HashUtils

class ReadStatus(
    val reader: User2,
    val timestamp: Long,
    val channelUrl: String,
    val channelType: String
) {
    override fun equals(other: Any?): Boolean {
        // Requires the exact ReadStatus class, so an instance of any subclass never compares
        // equal.
        return if (other == null || other.javaClass != ReadStatus::class.java) {
            false
        } else {
            val other = other as ReadStatus
            (channelUrl == other.channelUrl
                    && timestamp == other.timestamp
                    && reader == other.reader)
        }
    }

    override fun hashCode(): Int {
        return HashUtils.hash(channelUrl, timestamp, reader)
    }

    override fun toString(): String {
        return ("ReadStatus{reader=" + reader +
                ", timestamp=" + timestamp +
                ", channelUrl='" + channelUrl + '\'' +
                ", channelType='" + channelType + '\'' + '}')
    }
}
