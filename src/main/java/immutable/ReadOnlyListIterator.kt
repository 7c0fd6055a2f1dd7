/*
 * Tracks a cursor that sits between elements: nextIndex is index, previousIndex is index minus
 * one, and hasNext stops at size.
 */
package immutable

abstract class ReadOnlyListIterator<E>(var index: Int, var size: Int) :
    ListIterator<E> {

    override fun hasNext(): Boolean {
        return index < size
    }

    override fun hasPrevious(): Boolean {
        return index > 0
    }

    override fun nextIndex(): Int {
        return index
    }

    override fun previousIndex(): Int {
        return index - 1
    }
}
