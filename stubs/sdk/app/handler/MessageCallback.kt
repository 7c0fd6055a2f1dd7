// Stand-in for the chat SDK's metadata handler (not in the copy): told the channel's metadata after an
// update, or the error.
package app.handler

import errors.ChatException

fun interface MessageCallback {
    fun onResult(metaData: Map<String, String?>?, e: ChatException?)
}
