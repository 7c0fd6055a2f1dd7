/*
 * Holds a fixed, read-only set of two integer error codes.
 */
package message.sync

object SyncErrorCodes {
    val IGNORED_ERROR_CODES: Set<Int> = setOf(900020, 900500)
}
