// Stand-in for the chat SDK's completion handler (not in the copy): told that an operation ended, with the
// error when it failed.
package handlers

import errors.ChatException

fun interface CompletionHandler {
    fun onResult(e: ChatException?)
}
