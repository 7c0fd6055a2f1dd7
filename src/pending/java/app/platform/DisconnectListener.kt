package app.platform

import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class DisconnectListener(private val continuation: CancellableContinuation<Unit>) :
    pl.e_2 {
    /**
     * A non-null error fails the awaiting coroutine; otherwise it completes normally.
     */
    override fun a(e: ol.d_2?) {
        if (e != null) {
            continuation.resumeWithException(e)
        } else {
            continuation.resume(Unit)
        }
    }
}
