/*
 * Orders items by their names, casting each to Mate; other types throw.
 */
package app.util.sort

import app.model.Mate

import java.util.Comparator

class ItemComparator<T> : Comparator<T> {

    override fun compare(c1: T, c2: T): Int =
        compareValues((c1 as Mate).name, (c2 as Mate).name)

}
