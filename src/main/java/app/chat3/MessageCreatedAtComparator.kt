/*
 * Orders messages by createdAt, earliest first; equal timestamps compare as 0, so a stable sort
 * keeps their input order.
 */
package app.chat3

import app.alert.BaseMessage as c_2
import java.util.Comparator

class MessageCreatedAtComparator : Comparator<c_2> {
    override fun compare(first: c_2, second: c_2): Int {
        return compareValues(
            first.createdAt,
            second.createdAt,
        )
    }

}
