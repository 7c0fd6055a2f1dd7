package poll

import text.StringUtils

/**
 * 투표 상태.
 */
enum class PollStatus(internal val value: String) {
    /**
     * 투표가 현재 진행중임을 나타냄.
     *
     */
    OPEN("open"),

    /**
     * 투표가 종료되었음을 나타냄.
     *
     */
    CLOSED("closed");


    /**
     * Null or unknown codes map to CLOSED, so callers always get a status.
     */
    companion object {
        /**
         * 투표 상태 코드로 투표 상태 열거형 조회.
         *
         * @param value 문자열 형태의 투표 상태 코드
         * @return [PollStatus] 객체, 일치하는 값이 없으면 [CLOSED]
         */
        fun fromValue(value: String?) = PollStatus.values().find { StringUtils.matches(it.value, value) } ?: CLOSED
    }
}
