/*
 * Sorts Comment elements by id descending by swapping the arguments to compareValues.
 */
package app.sorting

import app.model.Comment

/**
 * id 내림차 순
 */
class TitleComparator<T> : Comparator<T> {

    override fun compare(t1: T, t2: T): Int =
        compareValues(
           (t2 as Comment).id, (t1 as Comment).id
        )
}
