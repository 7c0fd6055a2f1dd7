package poll

import app.logging.Logger
import json.JsonArray
import json.JsonElement
import json.JsonNull
import json.JsonObject
import json.JsonPrimitive

/**
 * 투표 변경 이벤트 모델.
 *
 * @property pollId 투표 ID
 * @property messageId 메시지 ID
 * @property rawJson 원본 JSON 객체
 */
class PollUpdateEvent(
    val pollId: Long,
    val messageId: Long,
    val rawJson: JsonObject
) {

    /**
     * Prints only rawJson, which carries the fields parsed into pollId and messageId.
     */
    override fun toString(): String = "PollUpdateEvent(rawJson=$rawJson)"

    /**
     * A missing or unreadable "id" gives -1, and "message_id" gives 0.
     */
    companion object Factory {
        /**
         * JSON 객체로부터 [PollUpdateEvent] 객체 생성.
         *
         * @param obj JSON 객체
         * @return [PollUpdateEvent] 객체
         */
        fun fromJson(obj: JsonObject): PollUpdateEvent = PollUpdateEvent(
            pollId = obj.optLong("id", -1L),
            messageId = obj.optLong("message_id", 0L),
            rawJson = obj,
        )
    }
}

/**
 * 키에 해당하는 값을 Long으로 읽음. 키가 없거나 읽을 수 없으면 [defaultValue] 반환.
 */
private fun JsonObject.optLong(key: String, defaultValue: Long): Long {
    val value: Long? = if (has(key)) {
        try {
            // Only primitives are converted. An object or array value fails the cast to Long, gets
            // logged, and yields the default.
            when (get(key)) {
                is JsonPrimitive -> {
                    val primitive: JsonElement = get(key)
                    try {
                        primitive.getAsLong()
                    } catch (e: Exception) {
                        if (primitive !is JsonNull) {
                            Logger.log("Json parse expected : " + Long::class.javaObjectType.simpleName + ", actual: " + primitive)
                        }
                        null
                    }
                }
                is JsonObject -> get(key) as Long
                is JsonArray -> get(key) as Long
                else -> null
            }
        } catch (e: Exception) {
            Logger.logException(e)
            null
        }
    } else {
        null
    }
    return value ?: defaultValue
}
