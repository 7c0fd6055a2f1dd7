package app.platform

import app.alert.UserMessage
import channel.BaseChannel
import errors.ChatException

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class ChannelMetadataListener(private val continuation: CancellableContinuation<Unit>) :
    BaseChannel.UserMessageHandler {
    /**
     * Always resumes normally; an error is only printed, never passed to the caller.
     */
    override fun onResult(message: UserMessage?, e: ChatException?) {
        e?.printStackTrace()
        continuation.resume(Unit)
    }
}
