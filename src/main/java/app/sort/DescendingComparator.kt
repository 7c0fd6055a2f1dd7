/*
 * Orders elements by Comment id descending by swapping the arguments. Every element must be a
 * Comment.
 */
package app.sort

import app.model.Comment
import java.util.Comparator

class DescendingComparator<T>: Comparator<T> {
    override fun compare(first: T, second: T): Int = compareValues((second as Comment).id, (first as Comment).id)
}
