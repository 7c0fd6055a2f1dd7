/*
 * A key made of a timestamp, a sender id and a group number, with equals and hashCode over all
 * three fields, so two keys match only when every field matches and it can key hash maps and sets.
 */
package app.chat.mapper

class MessageKey(val timeMillis: Long, private val senderId: String, val groupNumber: Int) {
    override fun hashCode(): Int {
        // Long.hashCode xors the high and low 32 bits, so the whole timestamp affects the hash.
        var result = java.lang.Long.hashCode(timeMillis)
        result = 31 * result + senderId.hashCode()
        result = 31 * result + groupNumber
        return result
    }

    override fun toString(): String {
        return "MessageKey(timeMillis=$timeMillis, senderId=$senderId, groupNumber=$groupNumber)"
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageKey) return false
        if (timeMillis != other.timeMillis) return false
        if (senderId != other.senderId) return false
        if (groupNumber != other.groupNumber) return false
        return true
    }
}
