/*
 * Orders messages by createdAt, earliest first, comparing exactly as MessageCreatedAtComparator
 * does.
 */
package app.chat3

import app.alert.BaseMessage as c_2
import java.util.Comparator

class MessageSortComparator : Comparator<c_2> {
    override fun compare(first: c_2, second: c_2): Int {
        return compareValues(
            first.createdAt,
            second.createdAt
        )

    }
}
