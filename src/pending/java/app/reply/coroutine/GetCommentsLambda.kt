/*
 * Coroutine body that fetches the item for the view model's contentId and puts its comments into
 * the reply screen state. At label 0 it may turn loading on and calls getContentUseCase, either
 * getting the value inline or suspending. At label 1 it is resumed with the fetched value. Both
 * paths then cast the value to ContentType2 and pass it with its comments to updateState inside a
 * ReplyListUpdater. Only when showLoading is true does it also turn loading off and reselect
 * viewModel.commentId. When it is false, the loading flag is not touched at all.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reply.coroutine

import ai.raltelio.dearmate.view.reply.ReplyDetailViewModel
import ai.raltelio.dearmate.view.reply.ReplyListUpdater
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import model.ContentType2

@DebugMetadata(
    className = "ai.raltelio.dearmate.view.reply.ReplyDetailViewModel\$getComments\$\$inlined\$launch\$1",
    sourceFile = "ReplyDetailViewModel.kt",
    lineNumbers = [110],
    methodName = "invokeSuspend",
)
class GetCommentsLambda(
    completion: Continuation<Any?>?,
    private val showLoading: Boolean,
    private val viewModel: ReplyDetailViewModel,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private var label = 0
    private var scope: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val content: Any?
        if (label != 0) {
            if (label != 1) {
                throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
            }
            result.throwOnFailure()
            // On resume, the fetched content arrives as the result value and not as a return
            // value.
            content = result.getOrNull()
        } else {
            result.throwOnFailure()
            if (showLoading) {
                viewModel.onLoadingChanged(true)
            }
            val contentId = viewModel.contentId
            // label is set first so that a resume after suspension skips the loading step and the
            // request.
            this.label = 1
            content =
                viewModel.getContentUseCase.invoke(contentId, this)
            if (content == COROUTINE_SUSPENDED) {
                return COROUTINE_SUSPENDED
            }
        }
        // A value that is not ContentType2 throws ClassCastException here, before any state
        // update.
        val response = content as ContentType2
        val replies = response.comments
        viewModel.updateState(ReplyListUpdater(response, replies))
        if (showLoading) {
            viewModel.onLoadingChanged(false)
        }
        if (showLoading) {
            viewModel.selectComment(viewModel.commentId)
        }
        return Unit
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as GetCommentsLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val comments =
            GetCommentsLambda(completion as Continuation<Any?>, showLoading, viewModel)
        comments.scope = value
        return comments as Continuation<Unit>
    }
}
