/*
 * Keeps items in one of two forms. Type 1, from the list constructor, holds keyframes served to
 * Lottie. Type 2 holds a queue of reusable Poolable objects for obtain and recycle. Each method
 * casts items to the form it needs, so a call meant for the other form throws.
 */
package app.task

import com.airbnb.lottie.model.animatable.AnimatableValue
import com.airbnb.lottie.value.Keyframe
import com.bumptech.glide.load.engine.bitmap_recycle.Poolable
import com.bumptech.glide.util.Util
import java.util.Queue

abstract class ItemPool : AnimatableValue<Any?, Any?> {
    final override fun getKeyframes(): List<Keyframe<Any?>> = items as List<Keyframe<Any?>>

    @JvmField
    val type: Int

    @JvmField
    var items: Any? = null

    constructor(type: Int) {
        this.type = type
        // Only the pool variant keeps a queue of reusable items.
        if (type == 2) {
            items = Util.createQueue<Poolable>(20)
        }
    }

    constructor(items: List<*>) {
        type = 1
        this.items = items
    }

    abstract fun createItem(): Poolable

    fun obtain(): Poolable {
        val queue = items as Queue<Poolable>
        // A queued item is reused first, and createItem runs only when the queue is empty.
        return queue.poll() ?: createItem()
    }

    fun recycle(item: Poolable) {
        val queue = items as Queue<Poolable>
        // When 20 items are already queued, the returned item is not kept.
        if (queue.size < 20) queue.offer(item)
    }

    final override fun isStatic(): Boolean {
        val localItems = items as List<Keyframe<*>>
        return localItems.isEmpty() || localItems.size == 1 && localItems[0].isStatic
    }

    final override fun toString(): String = if (type == 1) {
        buildString {
            val localItems = items as List<*>
            if (localItems.isNotEmpty()) append("values=${localItems.toTypedArray().contentToString()}")
        }
    } else {
        super.toString()
    }
}
