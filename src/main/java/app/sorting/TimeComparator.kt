/*
 * Sorts Mate elements by name ascending; elements that are not Mate throw ClassCastException.
 */
package app.sorting

import app.model.Mate

/**
 * 이름 오름 차순
 */
class TimeComparator<T> : Comparator<T> {
    override fun compare(t1: T, t2: T): Int =
        compareValues(
            (t1 as Mate).name, (t2 as Mate).name
        )
}
