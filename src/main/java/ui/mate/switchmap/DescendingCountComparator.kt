/*
 * Orders items by Comment id, highest first, and throws ClassCastException for any other type.
 */
package ui.mate.switchmap

import app.model.Comment

class DescendingCountComparator<T> : Comparator<T> {

    override fun compare(o1: T, o2: T): Int {
        return compareValues((o2 as Comment).id, (o1 as Comment).id)
    }
}
