// Stand-in for the chat SDK's upload progress callback (not in the copy): the bytes of one file upload.
package progress

fun interface ProgressCallback {
    fun onProgress(requestId: String?, bytesSent: Long, totalBytesSent: Long, totalBytesToSend: Long)
}
