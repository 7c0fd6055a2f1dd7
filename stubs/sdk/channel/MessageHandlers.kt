// Stand-ins for the chat SDK's message operation handlers (not in the copy), under the names the copy's
// MessageApi interface imports them by: each is told the message the operation ended with, or the error.
package channel

import app.alert.BaseMessage
import app.alert.FileMessage
import app.alert.UserMessage
import errors.ChatException

fun interface CreateUserMessageHandler {
    fun onResult(message: UserMessage?, e: ChatException?)
}

fun interface ResendHandler {
    fun onResult(message: UserMessage?, e: ChatException?)
}

fun interface UpdateMessageHandler {
    fun onResult(message: BaseMessage?, e: ChatException?)
}

fun interface RetrySyncHandler {
    fun onResult(e: ChatException?)
}

fun interface DeleteMessageHandler {
    fun onResult(e: ChatException?)
}

fun interface DeleteUserMessageHandler {
    fun onResult(e: ChatException?)
}

fun interface CancelFileMessageHandler {
    fun onResult(message: FileMessage?, e: ChatException?)
}
