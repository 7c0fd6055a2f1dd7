/*
 * Sorts channels newest last message first, and channels with no last message go last.
 */
package app.chat

import channel.GroupChannel

class RecencyComparator : Comparator<GroupChannel> {
    override fun compare(o1: GroupChannel, o2: GroupChannel): Int {
        return compareValues(o2.lastMessage?.createdAt, o1.lastMessage?.createdAt)
    }

}
