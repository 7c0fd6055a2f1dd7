/*
 * Runs as a scoped coroutine that hands its final state to a wrapped continuation, converted by
 * recoverResult. afterCompletion resumes the delegate through its interceptor, while afterResume
 * resumes it directly.
 */
package app.concurrent

import app.completion.recoverResult
import kotlin.coroutines.Continuation
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.intrinsics.intercepted
import kotlin.coroutines.jvm.internal.CoroutineStackFrame
import kotlinx.coroutines.AbstractCoroutine

open class SubscriberWrapper<T>(
    @JvmField val delegate: Continuation<T>,
    context: CoroutineContext
) : AbstractCoroutine<T>(context, true), CoroutineStackFrame {
    override fun afterCompletion(state: Any?) {
        delegate.intercepted().resumeCancellableWith(recoverResult(state), null)
    }

    override fun afterResume(state: Any?) {
        delegate.resumeWith(recoverResult(state))
    }

    /**
     * Stack walks continue into the delegate when it is a frame, and this wrapper reports no
     * element of its own.
     */
    final override val callerFrame: CoroutineStackFrame?
        get() = delegate as? CoroutineStackFrame

    final override fun getStackTraceElement(): StackTraceElement? = null

    final override val isScopedCoroutine: Boolean
        get() = true
}
