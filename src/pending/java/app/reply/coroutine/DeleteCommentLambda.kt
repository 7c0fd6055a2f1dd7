/*
 * Coroutine body that deletes one comment and keeps the loading flag raised while the request
 * runs. label records progress. At 0 (first entry) it turns loading on and calls the repository's
 * deleteComment with commentId and the view model's contentId. At 1 the delete had suspended and
 * this object is being resumed with its outcome. Both paths end by turning loading off once the
 * delete completes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reply.coroutine

import ai.raltelio.dearmate.view.reply.ReplyDetailViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

@DebugMetadata(
    className = "ai.raltelio.dearmate.view.reply.ReplyDetailViewModel\$deleteComment\$\$inlined\$launch\$1",
    sourceFile = "ReplyDetailViewModel.kt",
    lineNumbers = [110],
    methodName = "invokeSuspend",
)
class DeleteCommentLambda(
    completion: Continuation<Any?>?,
    private val viewModel: ReplyDetailViewModel,
    private val commentId: Int,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private var label = 0
    private var scope: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Any label other than 0 or 1 means a resume arrived out of order, and it is rejected
        // below.
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            // If the delete failed, its exception is rethrown here and the lines that turn loading
            // off do not run.
            result.throwOnFailure()
        } else {
            result.throwOnFailure()
            viewModel.onLoadingChanged(true)
            val repository = viewModel.deleteCommentUseCase.repository
            val contentId = viewModel.contentId
            // label is set before the call so that a later resume enters the label-1 branch and
            // does not repeat the request.
            this.label = 1
            if (repository.deleteComment(commentId, contentId, this) == COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        viewModel.onLoadingChanged(false)
        return Unit
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as DeleteCommentLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val dele =
            DeleteCommentLambda(completion as Continuation<Any?>, viewModel, commentId)
        dele.scope = value
        return dele as Continuation<Unit>
    }
}
