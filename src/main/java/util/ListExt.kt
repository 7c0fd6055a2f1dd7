package util

/**
 * Returns a copy of this list changed by [block]; the list itself stays as it is, so a state
 * holding it can be copied with the new list.
 */
fun <T> List<T>.edit(block: MutableList<T>.() -> Unit): List<T> = toMutableList().apply(block)
