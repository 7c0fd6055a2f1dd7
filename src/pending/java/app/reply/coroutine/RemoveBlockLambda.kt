/*
 * Coroutine body that calls blockUseCase with commentId and false, then posts a fixed notice text
 * through the view model's setError as a GenericError. label 0 runs the call and label 1 resumes
 * after it has suspended. Unlike the sibling coroutines, this one never touches the loading flag.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reply.coroutine

import ai.raltelio.dearmate.view.reply.ReplyDetailViewModel
import event.UiEvent
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

@DebugMetadata(
    className = "ai.raltelio.dearmate.view.reply.ReplyDetailViewModel\$removeBlock\$\$inlined\$launch\$1",
    sourceFile = "ReplyDetailViewModel.kt",
    lineNumbers = [108],
    methodName = "invokeSuspend",
)
class RemoveBlockLambda(
    private val commentId: Long,
    private val viewModel: ReplyDetailViewModel,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private var label = 0
    private var scope: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Labels other than 0 or 1 mean a resume arrived out of order, and they are rejected.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.throwOnFailure()
        } else {
            result.throwOnFailure()
            val useCase = viewModel.blockUseCase
            // label is set before the call so that a resume goes straight to posting the notice.
            this.label = 1
            if (useCase.invoke(commentId, false, this) == COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        // This runs only when the use case returned without throwing. A failure rethrown above
        // skips the notice.
        viewModel.setError(UiEvent.ErrorEvent.GenericError("차단이 해제 되었습니다."))
        return Unit
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as RemoveBlockLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val removeb =
            RemoveBlockLambda(commentId, viewModel, completion as Continuation<Any?>)
        removeb.scope = value
        return removeb as Continuation<Unit>
    }
}
