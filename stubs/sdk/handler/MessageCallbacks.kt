// Stand-ins for the chat SDK's message send handlers (not in the copy): told the sent user message or the
// error; told how far a file message's upload has got (with or without the message's request id).
package handler

import app.alert.UserMessage
import errors.ChatException

fun interface ResultCallback {
    fun onResult(message: UserMessage?, e: ChatException?)
}

interface ProgressListener

fun interface SimpleProgressListener : ProgressListener {
    fun onProgress(bytesSent: Int, totalBytesSent: Int, totalBytesToSend: Int)
}

fun interface TaggedProgressListener : ProgressListener {
    fun onProgress(bytesSent: Int, totalBytesSent: Int, totalBytesToSend: Int, requestId: String?)
}
