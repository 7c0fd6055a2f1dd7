package app.chat3

import app.alert.BaseMessage
import java.util.Comparator

/**
 * TimestampComparator 클래스는 두 BaseMessage를 생성 시각(createdAt) 오름차순으로 비교합니다.
 */
class TimestampComparator<T> : Comparator<BaseMessage> {

    /**
     * 두 개의 BaseMessage 객체를 비교합니다.
     *
     * @param baseMessage 첫 번째 비교 대상 메시지
     * @param baseMessage2 두 번째 비교 대상 메시지
     * @return 첫 번째 메시지가 먼저 생성된 경우 음수, 나중인 경우 양수, 동일한 경우 0을 반환합니다.
     */
    override fun compare(baseMessage: BaseMessage, baseMessage2: BaseMessage): Int {
        // Ascending by createdAt. Equal timestamps return 0, so a stable sort keeps their existing
        // order.
        return compareValues(baseMessage.createdAt, baseMessage2.createdAt)
    }
}
