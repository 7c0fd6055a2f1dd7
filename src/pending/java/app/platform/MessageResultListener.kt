package app.platform

import app.error.ErrorInfo
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class MessageResultListener(private val continuation: CancellableContinuation<bn.p_2>) :
    pl.z_2 {
    override fun a(event: bn.p_2?, e: ol.d_2?) {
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
