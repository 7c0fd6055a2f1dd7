package app.platform

import app.alert.FileMessage
import channel.BaseChannel
import errors.ChatException

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class ChannelEventCallback(private val continuation: CancellableContinuation<Unit>) :
    BaseChannel.FileMessageHandler {
    override fun onResult(message: FileMessage?, e: ChatException?) {
        e?.printStackTrace()
        continuation.resume(Unit)
    }

    /**
     * Upload progress is ignored; only the final result resumes the coroutine.
     */
    fun b(progress: Int, uploadedFileSize: Int, totalFileSize: Int) = Unit
}
