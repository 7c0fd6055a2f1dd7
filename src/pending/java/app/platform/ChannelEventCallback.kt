package app.platform

import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation

class ChannelEventCallback(private val continuation: CancellableContinuation<Unit>) :
    pl.k_2 {
    override fun a(message: bn.g_2?, e: ol.d_2?) {
        e?.printStackTrace()
        continuation.resume(Unit)
    }

    /**
     * Upload progress is ignored; only the final result resumes the coroutine.
     */
    override fun b(progress: Int, uploadedFileSize: Int, totalFileSize: Int) = Unit
}
