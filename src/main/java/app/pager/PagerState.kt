/*
 * Lets coroutines suspend until `finished` becomes true. Setting it to true resumes the stored
 * continuation, and each resumed waiter then resumes the one it replaced, releasing the whole
 * chain.
 */
package app.pager

import kotlin.coroutines.Continuation
import kotlin.coroutines.resume
import kotlin.coroutines.suspendCoroutine

internal class AwaitLazyListStateSet {
    private var finalLazyListSettingContinuation: Continuation<Unit>? = null

    var finished = false
        set(value) {
            field = value
            if (value) {
                val continuation = finalLazyListSettingContinuation
                // Clearing before resuming means a later true assignment cannot resume the same
                // continuation twice, which `suspendCoroutine` rejects with an exception.
                finalLazyListSettingContinuation = null
                continuation?.resume(Unit)
            }
        }

    // Each waiter replaces the stored continuation; once resumed, it resumes the one it replaced.
    suspend fun waitFinalLazyListSetting() {
        if (finished) return
        val previous: Continuation<Unit>? = finalLazyListSettingContinuation

        suspendCoroutine<Unit> { continuation ->
            finalLazyListSettingContinuation = continuation
        }

        previous?.resume(Unit)
    }
}
