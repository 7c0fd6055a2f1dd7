/*
 * Reads a backing array through the shared cursor of ReadOnlyListIterator, bounded by the given
 * size rather than the array length.
 */
package immutable

internal class ArrayListIterator<T>(
    index: Int,
    size: Int,
    private val buffer: Array<T>
) : ReadOnlyListIterator<T>(index, size) {

    override fun next(): T {
        if (!hasNext()) throw NoSuchElementException()
        return buffer[index++]
    }

    override fun previous(): T {
        if (!hasPrevious()) throw NoSuchElementException()
        return buffer[--index]
    }
}
