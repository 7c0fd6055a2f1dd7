/*
 * Supplies the bulk and query operations of a persistent list in terms of listIterator(index),
 * removeAt and builder, which subclasses provide. Membership tests scan linearly through indexOf,
 * and every updating operation returns a PersistentList.
 */
package immutable

import persistent.PersistentList
import persistent.ReadOnlyList

abstract class ImmutableList<E> : AbstractList<E>(),
    PersistentList<E> {

    override fun addAll(elements: Collection<E>): PersistentList<E> {
        val builder: Builder<E> = builder()
        builder.addAll(elements)
        return builder.build()
    }

    override fun contains(element: E): Boolean {
        return indexOf(element) != -1
    }

    override fun containsAll(elements: Collection<E>): Boolean {
        // An empty collection skips the loop and counts as contained.
        if (elements.isNotEmpty()) {
            for (name in elements) {
                if (!contains(name)) {
                    return false
                }
            }
        }
        return true
    }

    override fun iterator(): Iterator<E> {
        return listIterator(0)
    }

    override fun listIterator(): ListIterator<E> {
        return listIterator(0)
    }

    override fun remove(element: E): PersistentList<E> {
        val index = indexOf(element)
        // Only the first match is removed; when the element is absent, this same instance is
        // returned.
        return if (index != -1) removeAt(index) else this
    }

    override fun removeAll(elements: Collection<E>): PersistentList<E> {
        return removeAll { elements.contains(it) }
    }

    override fun subList(fromIndex: Int, toIndex: Int): List<E> {
        return ReadOnlyList.SubList(this, fromIndex, toIndex)
    }
}
