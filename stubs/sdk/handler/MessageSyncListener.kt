// Stand-ins for the chat SDK's message sync handlers (not in the copy): told the messages a changelog sync
// updated and the ids it deleted; told the outcome of a file message send.
package handler

import app.alert.BaseMessage
import app.alert.FileMessage
import errors.ChatException

interface MessageSyncListener {
    fun onMessagesUpdated(token: String?, updatedMessages: List<BaseMessage>, deleted: java.util.ArrayList<Long>)
    fun onError(e: ChatException?)
}

fun interface FileResultHandler {
    fun onResult(message: FileMessage?, e: ChatException?)
}
