// Stand-ins for the chat SDK's upload progress and message changelog handlers (not in the copy).
package handlers

import app.alert.BaseMessage

/** Told how far a file upload has got. */
fun interface ProgressHandler {
    fun onProgress(requestId: String?, bytesSent: Int, totalBytesSent: Int, totalBytesToSend: Int)
}

/** Told each page of a channel's message changelogs, or the error that ended the fetch. */
interface ChangeLogsHandler {
    fun onResult(token: String?, updatedMessages: List<BaseMessage>, deletedMessageIds: List<Long>)
    fun onFailure(e: errors.ChatException)
}
