package app.platform

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class ChannelSubscribeListener(private val continuation: CancellableContinuation<Unit>) :
    pl.j_2 {
    /**
     * Completes with Unit even on error, which is only printed.
     */
    override fun a(message: bn.g_2?, e: ol.d_2?) {
        e?.printStackTrace()
        continuation.resume(Unit)
    }
}
