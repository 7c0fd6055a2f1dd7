package app.platform

import channel.GroupChannel
import errors.ChatException

import app.error.ErrorInfo
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class GroupChannelListener(private val continuation: CancellableContinuation<GroupChannel>) :
    GroupChannel.GroupChannelHandler {
    /**
     * An error takes precedence; a null channel without an error fails with ErrorInfo code 0
     * rather than resuming.
     */
    override fun onResult(channel: GroupChannel?, e: ChatException?) {
        when {
            e != null -> {
                e.printStackTrace()
                continuation.resumeWithException(e)
            }

            channel == null -> continuation.resumeWithException(
                ErrorInfo(0, "channel is Empty")
            )

            else -> continuation.resume(channel)
        }
    }
}
