package app.params

import app.alert.ReplyType
import filter.MessageListFlags

/**
 * 개별 컨버세이션의 메시지 업데이트 변경로그는 이 객체를 사용해서 필터한다.
 *
 * Check updated message of a conversation with this parameter
 */
class MessageChangeLogsParams(
    /**
     * 메시지 필터링 플래그를 설정한다.<br>
     * An object representing the message payload filters that are applied while receiving messages.
     */
    var messagePayloadFilter: MessageListFlags = MessageListFlags(false, false, false, false),
    var replyType: ReplyType = ReplyType.NONE
) {

    init {
        // Keeps its own copy so later changes to the given filter do not affect this object.
        this.messagePayloadFilter = messagePayloadFilter.copy()
    }

    /**
     * Prints the same two fields that equals and hashCode use.
     */
    override fun toString(): String {
        return "MessageChangeLogsParams(" +
                "messagePayloadFilter=$messagePayloadFilter, replyType=$replyType" +
                ")"
    }

    /**
     * Compares the filter by value, which works because init stored a copy rather than the
     * caller's object. A filter assigned after construction is not copied.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MessageChangeLogsParams) return false
        if (messagePayloadFilter != other.messagePayloadFilter) return false
        if (replyType != other.replyType) return false
        return true
    }

    override fun hashCode(): Int {
        var result = messagePayloadFilter.hashCode()
        result = 31 * result + replyType.hashCode()
        return result
    }
}
