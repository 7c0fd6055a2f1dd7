package app.platform

import app.alert.FileMessage
import channel.BaseChannel
import errors.ChatException

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class ChannelSubscribeListener(private val continuation: CancellableContinuation<Unit>) :
    BaseChannel.FileMessageHandler {
    /**
     * Completes with Unit even on error, which is only printed.
     */
    override fun onResult(message: FileMessage?, e: ChatException?) {
        e?.printStackTrace()
        continuation.resume(Unit)
    }
}
