/*
 * Orders comments by id with the largest first; ids 5 and 3 sort as 5, 3.
 */
package app.sorting2

import app.model.Comment
import java.util.Comparator

class DescendingSortComparator<T> : Comparator<Comment> {
    override fun compare(a: Comment, b: Comment): Int {
        return compareValues(
            b.id,
            a.id
        )
    }
}
