// Stand-in for the chat SDK's text-message send handler (not in the copy): told the sent message, or the
// failed copy and the error.
package handler

import app.alert.UserMessage
import errors.ChatException

fun interface SendResultHandler {
    fun onResult(message: UserMessage?, e: ChatException?)
}
