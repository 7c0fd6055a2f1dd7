package app.platform

import app.alert.ReactionEvent
import errors.ChatException

import app.error.ErrorInfo
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class MessageResultListener(private val continuation: CancellableContinuation<ReactionEvent>) :
    ReactionEvent.ReactionHandler {
    override fun onResult(event: ReactionEvent?, e: ChatException?) {
        if (e != null) {
            continuation.resumeWithException(e)
            return
        }
        // With no error and no event, fails with ErrorInfo code 0 rather than resuming with null.
        if (event == null) continuation.resumeWithException(
            ErrorInfo(0, "event is Empty")
        )
        else continuation.resume(event)
    }
}
