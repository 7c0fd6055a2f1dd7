package app.platform

import errors.ChatException
import handlers.CompletionHandler

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class DisconnectListener(private val continuation: CancellableContinuation<Unit>) :
    CompletionHandler {
    /**
     * A non-null error fails the awaiting coroutine; otherwise it completes normally.
     */
    override fun onResult(e: ChatException?) {
        if (e != null) {
            continuation.resumeWithException(e)
        } else {
            continuation.resume(Unit)
        }
    }
}
