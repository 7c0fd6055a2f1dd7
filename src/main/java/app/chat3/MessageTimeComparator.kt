/*
 * Sorts app.alert.BaseMessage items by createdAt, ascending; any other element type throws
 * ClassCastException.
 */
package app.chat3

class MessageTimeComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T) =
        compareValues((first as app.alert.BaseMessage).createdAt, (second as app.alert.BaseMessage).createdAt)
}
