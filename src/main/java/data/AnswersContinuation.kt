/*
 * Resumes MateRepositoryImpl.getMateHistory after it suspends. invokeSuspend stores the delivered
 * value and sets label's sign bit while keeping its low bits. It then calls getMateHistory again
 * with 0 and this continuation.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package data

import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.ContinuationImpl

internal class AnswersContinuation(
    private val repository: MateRepositoryImpl,
    completion: Continuation<Any?>?,
) : ContinuationImpl(completion) {
    var result: Any? = null
    var label = 0

    override fun invokeSuspend(result: Result<Any?>): Any? {
        this.result = result.value
        this.label = label or Int.MIN_VALUE
        @Suppress("UNCHECKED_CAST")
        return (repository::getMateHistory as (Int, Continuation<Any?>) -> Any?)(0, this)
    }
}
