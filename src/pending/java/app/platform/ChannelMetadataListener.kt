package app.platform

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class ChannelMetadataListener(private val continuation: CancellableContinuation<Unit>) :
    pl.b0_2 {
    /**
     * Always resumes normally; an error is only printed, never passed to the caller.
     */
    override fun a(message: bn.w_2?, e: ol.d_2?) {
        e?.printStackTrace()
        continuation.resume(Unit)
    }
}
