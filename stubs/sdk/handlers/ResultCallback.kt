// Stand-in for the chat SDK's error-only completion handler (not in the copy): told the error an operation
// ended in, or null.
package handlers

import errors.ChatException

fun interface ResultCallback {
    fun onError(e: ChatException?)
}
