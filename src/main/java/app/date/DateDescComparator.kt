/*
 * Orders Notice items newest first by comparing createdAt with the arguments swapped.
 */
package app.date

import app.model.Notice

/**
 * 날짜 내림차 순
 */
class DateDescComparator<T> : Comparator<T> {
    override fun compare(t1: T, t2: T): Int {
        return compareValues(
            (t2 as Notice).createdAt, (t1 as Notice).createdAt
        )
    }
}
