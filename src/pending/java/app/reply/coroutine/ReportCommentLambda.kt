/*
 * Coroutine body that files a report on a comment, then signals completion on the view model's
 * insertEvents. At label 0 it turns loading on and calls requestMateData. At label 1 it resumes
 * after that request. Both paths then emit Unit on insertEvents. At label 2 it resumes after the
 * emit. Loading is turned off once the emit completes, whether that happens inline or after a
 * resume. An exception from either call is rethrown and leaves loading on.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.reply.coroutine

import ai.raltelio.dearmate.view.reply.ReplyDetailViewModel
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope
import model.ReportType

@DebugMetadata(
    className = "ai.raltelio.dearmate.view.reply.ReplyDetailViewModel\$report\$\$inlined\$launch\$1",
    sourceFile = "ReplyDetailViewModel.kt",
    lineNumbers = [109, 115],
    methodName = "invokeSuspend",
)
class ReportCommentLambda(
    completion: Continuation<Any?>?,
    private val viewModel: ReplyDetailViewModel,
    private val commentId: Long,
    private val reportType: Int,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private var label = 0
    private var scope: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        // Labels above 2 mean a resume arrived out of order.
        if (label != 0) {
            if (label != 1) {
                if (label != 2) {
                    throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
                }
                // A resume after the insertEvents emit enters here, so this branch repeats the
                // tail below: it turns loading off and finishes.
                result.throwOnFailure()
                viewModel.onLoadingChanged(false)
                return Unit
            }
            result.throwOnFailure()
        } else {
            result.throwOnFailure()
            viewModel.onLoadingChanged(true)
            val useCase = viewModel.setReportUseCase
            val contentId = viewModel.contentId
            label = 1
            // The arguments go in this order: commentId, the fixed ReportType.COMMENT, the
            // caller's reportType value, and the view model's contentId.
            if (useCase.requestMateData(
                    commentId,
                    ReportType.COMMENT,
                    reportType,
                    contentId,
                    this
                ) == COROUTINE_SUSPENDED
            ) {
                return COROUTINE_SUSPENDED
            }
        }
        val insertEvents = viewModel.insertEvents
        // label moves to 2 before the emit so that a resumed call takes the label-2 branch and
        // does not report again.
        label = 2
        if (insertEvents.emit(Unit, this) == COROUTINE_SUSPENDED) {
            return COROUTINE_SUSPENDED
        }
        viewModel.onLoadingChanged(false)
        return Unit
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as ReportCommentLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val report = ReportCommentLambda(
            completion as Continuation<Any?>,
            viewModel,
            commentId,
            reportType
        )
        report.scope = value
        return report as Continuation<Unit>
    }
}
