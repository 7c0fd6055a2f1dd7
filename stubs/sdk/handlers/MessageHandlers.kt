// Stand-ins for the chat SDK's upload progress and message changelog handlers (not in the copy).
package handlers

import app.alert.BaseMessage

/** Told how far a file upload has got. */
fun interface ProgressHandler {
    fun onProgress(requestId: String?, bytesSent: Int, totalBytesSent: Int, totalBytesToSend: Int)
}

/** The message changelog handler under the name the channel syncer takes it by. */
typealias ChangeLogsHandler = listeners.ChangeLogListener

/** Told a list of a channel's messages a request returned, or the error. */
fun interface MessagesHandler {
    fun onMessagesUpdated(messages: List<BaseMessage>?, e: errors.ChatException?)
}
