/*
 * Orders elements by Mate name ascending. Every element must be a Mate, or the cast fails.
 */
package app.sort

import app.model.Mate
import java.util.Comparator

class AscendingComparator<T> : Comparator<T> {

    override fun compare(first: T, second: T): Int =
        compareValues((first as Mate).name, (second as Mate).name)
}
