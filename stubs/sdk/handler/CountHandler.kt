// Stand-in for the chat SDK's count handler (not in the copy): told a count (the connected user's total of
// unread messages), or the error.
package handler

import errors.ChatException

fun interface CountHandler {
    fun onResult(count: Int, e: ChatException?)
}
