package app.platform

import app.alert.UserMessage
import channel.BaseChannel
import errors.ChatException

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class ChannelMemberListener(private val continuation: CancellableContinuation<Unit>) :
    BaseChannel.UserMessageHandler {
    /**
     * Always resumes normally; an error is printed but never thrown.
     */
    override fun onResult(message: UserMessage?, e: ChatException?) {
        e?.printStackTrace()
        continuation.resume(Unit)
    }
}
