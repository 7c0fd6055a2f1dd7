package message.sync

import actions.SortOrder
import app.alert.BaseMessage
import app.logging.Logger
import java.util.Comparator
import java.util.TreeSet

class OrderedMessageSet(private val order: SortOrder) {
    /**
     * Compares createdAt, then messageId and requestId in the same order, so only the same message
     * (equals) compares as 0 and two messages with the same timestamp are both kept.
     */
    @JvmField
    val comparator = Comparator<BaseMessage> { msgA, msgB ->
        val tsA = msgA.createdAt
        val tsB = msgB.createdAt
        when {
            tsA > tsB -> if (order == SortOrder.DESC) -1 else 1
            tsA < tsB -> if (order == SortOrder.DESC) 1 else -1
            msgA == msgB -> 0
            order == SortOrder.DESC -> compareValuesBy(msgB, msgA, { it.messageId }, { it.requestId })
            else -> compareValuesBy(msgA, msgB, { it.messageId }, { it.requestId })
        }
    }
    @JvmField
    val messages = TreeSet(comparator)

    @Synchronized
    fun addAll(list: List<BaseMessage>) {
        messages.addAll(list)
    }

    // Adds or replaces each message and returns those that were not in the set before
    @Synchronized
    fun addAndGetNew(newMessages: List<BaseMessage>): ArrayList<BaseMessage> {
        val toBeAdded = ArrayList<BaseMessage>()
        newMessages.forEach { msg ->
            synchronized(this) {
                // Remove-then-add swaps the stored instance for the new one. A match means the same
                // message (same createdAt and id).
                val contained = messages.remove(msg)
                messages.add(msg)
                if (!contained) {
                    toBeAdded.add(msg)
                }
            }
        }
        return toBeAdded
    }

    @Synchronized
    fun filter(predicate: (BaseMessage) -> Boolean): ArrayList<BaseMessage> {
        return ArrayList<BaseMessage>().apply {
            messages.forEach { msg ->
                if (predicate(msg)) add(msg)
            }
        }
    }

    @Synchronized
    fun findById(id: Long): BaseMessage? = messages.firstOrNull { it.messageId == id }

    /**
     * Counts messages with createdAt at or after ts, walking from newest to oldest and stopping at
     * the first older one. For timestamps 10, 20, 30 and ts=20, the count is 2.
     */
    @Synchronized
    fun getCountAfter(ts: Long): Int {
        val iterator = if (order == SortOrder.DESC) messages.iterator() else messages.descendingIterator()
        var count = 0
        while (iterator.hasNext()) {
            val messageTs = iterator.next().createdAt
            if (messageTs > ts || messageTs == ts) count++ else break
        }
        Logger.devFormatted("getCountAfter ts=$ts, count=$count")
        return count
    }

    /**
     * Mirror of getCountAfter, walking from the oldest. For timestamps 10, 20, 30 and ts=20, the
     * count is 2.
     */
    @Synchronized
    fun getCountBefore(ts: Long): Int {
        val iterator = if (order == SortOrder.DESC) messages.descendingIterator() else messages.iterator()
        var count = 0
        while (iterator.hasNext()) {
            val messageTs = iterator.next().createdAt
            if (messageTs < ts || messageTs == ts) count++ else break
        }
        Logger.devFormatted("getCountBefore ts=$ts, count=$count")
        return count
    }

    /**
     * Whatever the order, getFirst returns the oldest message and getLast the newest, or null when
     * the set is empty.
     */
    @Synchronized
    fun getFirst(): BaseMessage? = if (order == SortOrder.DESC) messages.lastOrNull() else messages.firstOrNull()

    @Synchronized
    fun getLast(): BaseMessage? = if (order == SortOrder.DESC) messages.firstOrNull() else messages.lastOrNull()

    @Synchronized
    fun size(): Int = messages.size

    /** The messages the predicate keeps (the message collection's name for filter). */
    fun findAll(predicate: (BaseMessage) -> Boolean): ArrayList<BaseMessage> = filter(predicate)
}
