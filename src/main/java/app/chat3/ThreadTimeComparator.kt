/*
 * Sorts ChatRoomDetailInfo.Menu items by label, ascending; any other element type throws
 * ClassCastException.
 */
package app.chat3

import app.model.ChatRoomDetailInfo

class ThreadTimeComparator<T> : Comparator<T> {
    override fun compare(first: T, second: T) =
        compareValues((first as ChatRoomDetailInfo.Menu).label, (second as ChatRoomDetailInfo.Menu).label)
}
