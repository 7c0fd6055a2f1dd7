package poll

import json.JsonObject

/**
 * 투표 참여 이벤트 모델.
 *
 * @property pollId 투표 ID
 * @property optionId 투표 항목 ID
 * @property rawJson 원본 JSON 객체
 */
class PollVoteEvent(
    val pollId: Long,
    val optionId: Long,
    val rawJson: JsonObject
) {
    /**
     * Output includes pollId and rawJson, but not optionId.
     */
    override fun toString(): String = "PollVoteEvent(pollId=$pollId, rawJson=$rawJson)"
}
