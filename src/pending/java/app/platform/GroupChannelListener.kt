package app.platform

import app.error.ErrorInfo
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlinx.coroutines.CancellableContinuation

class GroupChannelListener(private val continuation: CancellableContinuation<ll.y_2>) :
    pl.m_2 {
    /**
     * An error takes precedence; a null channel without an error fails with ErrorInfo code 0
     * rather than resuming.
     */
    override fun a(channel: ll.y_2?, e: ol.d_2?) {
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
