/*
 * Packs a pointer count and a cleaned-slot count into one int that is changed only through the
 * shared field updater, so a linked node can tell when it may be unlinked. A node counts as
 * reclaimable once that int equals segmentSize and a successor exists.
 */
package app.concurrent

import java.util.concurrent.atomic.AtomicIntegerFieldUpdater
import kotlin.coroutines.CoroutineContext
import kotlinx.coroutines.NotCompleted

/** Specialization of [Segment] with cleaning logic. */
abstract class RefCountedNode<S : RefCountedNode<S>>(@JvmField val index: Long, prev: S?, pointers: Int) :
    Segment<S>(prev), NotCompleted {
    // Upper bits count the pointers to this node, the lower 16 bits count the cleaned slots.
    @Volatile
    private var cleanedAndPointers: Int = pointers shl POINTERS_SHIFT

    /**
     * Comparing the whole packed int means any held pointer, worth at least 65536, keeps this
     * false while segmentSize stays below that.
     */
    final override val isReclaimable: Boolean
        get() = updater[this] == segmentSize && next != null

    fun tryIncrementPointers(): Boolean {
        // Retries until its compare-and-set wins, but refuses once the node is reclaimable, so no
        // new pointer lands on a node eligible for removal.
        while (true) {
            val pointers = updater[this]
            if (pointers == segmentSize && next != null) {
                return false
            }
            // Adds 65536, one unit in the pointer bits, leaving the cleaned count alone; a failed
            // CAS means another thread changed the int, so it rereads.
            if (updater.compareAndSet(this, pointers, pointers + (1 shl POINTERS_SHIFT))) {
                return true
            }
        }
    }

    abstract val segmentSize: Int

    abstract fun cleanSlot(index: Int, collectContext: CoroutineContext)

    /**
     * Drops one pointer and reports whether that made the node reclaimable, leaving removal to the
     * caller.
     */
    fun releasePointer(): Boolean {
        val updated = updater.addAndGet(this, -(1 shl POINTERS_SHIFT))
        return (updated == segmentSize) && (next != null)
    }

    /**
     * Raises the low bits by one; with segmentSize 32 and no pointers held, the 32nd call unlinks
     * the node itself.
     */
    fun acquirePointer() {
        val updated = updater.incrementAndGet(this)
        if (updated == segmentSize) {
            // Should remove it
            remove()
        }
    }

    companion object {
        private const val POINTERS_SHIFT = 16
        @JvmField
        val updater: AtomicIntegerFieldUpdater<RefCountedNode<*>> =
            AtomicIntegerFieldUpdater.newUpdater(RefCountedNode::class.java, "cleanedAndPointers")
    }
}
