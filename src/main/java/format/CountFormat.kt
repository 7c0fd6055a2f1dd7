/*
 * Caps displayed counts: 1000 shows as "999+", and 999 shows as "999".
 */
package format

/** A like or comment count as the screens show it: up to 999 as is, above that "999+". */
fun Int.toCountText(): String = if (this > 999) "999+" else toString()

fun formatCount(count: Int): String = count.toCountText()
