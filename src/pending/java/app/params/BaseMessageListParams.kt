package app.params

import channel.MessageTypeFilter
import filter.MessageListFlags

/**
 * Settings shared by message list queries. Defaults are zero sizes, type ALL, no custom type or
 * sender filter, exclusive and not reversed.
 */
open class BaseMessageListParams {
    /**
     * 이전 메시지를 몇개 가져올지 결정한다.<br>
     * Specifies the number of previous messages that you want to retrieve.
     */
    var previousResultSize = 0

    /**
     * 최신 메시지(현재 시점을 기준으로 가장 최신)를 몇개 가져올지 결정한다.<br>
     * Specifies the number of most recently created messages (relative to the current point in time) that you want to retrieve.
     */
    var nextResultSize = 0

    /**
     * 메시지 유형에 따른 필터. Default는 MessageTypeFilter.ALL이다.<br>
     * Specifies whether the result should include user messages, file messages, admin messages, or all of these.
     *
     * If the value is not ALL, the operation will filter out the messages that do not match the given type. (Default: [MessageTypeFilter.ALL])
     */
    var messageType: MessageTypeFilter = MessageTypeFilter.ALL

    /**
     * String array of custom types to filter. Exact match to fetch messages with that matches each member of the custom types. (Default: null)
     *
     * This is applied only if the size of the array is 1 or more.
     */
    var customTypes: ArrayList<String?>? = null

    /**
     * User ID 배열에 해당하는 특정 대화 참여자로부터 전송된 메시지들만 조회한다.
     * 디폴트는 null.<br>
     * Specifies the list of sender IDs to filter by. Fetches messages sent by the associated participant for each of the specified sender IDs. (Default: null)<br>
     */
    var senderUserIds: List<String?>? = null

    /**
     * 메시지 검색 기준에 따라 startingPoint를 제외하려면 false, 포함하려면 true로 설정한다.
     * 디폴트는 false.<br>
     * Specifies whether the result should include the message with the timestamp specified by the message time parameter. (Default: false)
     */
    var inclusive = false

    /**
     * 메시지 순서를 시간 기준으로<br>
     * 역순(false일 때, 메시지 이력의 가장 최근 메시지가 앞에 나온다.)<br>
     * 정순(true일 때, 메시지 이력의 가장 최근 메시지가 뒤에 나온다.)으로 나열할지 여부를 결정한다.<br>
     * The order direction based on message timestamps. (Default: false)
     */
    var reverse = false

    /**
     * An object representing the filters that are applied to the message payload while fetching messages.
     */
    var messagePayloadFilter = MessageListFlags(false, false, false, false)

    /**
     * Returns a read-only snapshot, so callers cannot change the stored list through it. It is
     * null when customTypes was never set.
     */
    fun getCustomTypes() = customTypes?.toList()

    /**
     * 커스텀 타입이 없으면 빈 리스트를 반환한다.
     */
    fun getRefinedCustomTypes() = getCustomTypes() ?: emptyList()

    /**
     * customType always prints as null. customTypes prints raw, where null stays null, and
     * refined, where null becomes an empty list.
     */
    override fun toString(): String {
        return "BaseMessageListParams(previousResultSize=$previousResultSize" +
                ", nextResultSize=$nextResultSize" +
                ", messageType=$messageType" +
                ", customType=${null}" +
                ", customTypes=${getCustomTypes()}" +
                ", senderUserIds=$senderUserIds" +
                ", inclusive=$inclusive" +
                ", reverse=$reverse" +
                ", messagePayloadFilter=$messagePayloadFilter" +
                ", refinedCustomTypes=${getRefinedCustomTypes()}" +
                ")"
    }
}
