/*
 * Coroutine body that loads a user profile, publishes it, and keeps the loading flag raised
 * throughout. The profile request is wrapped so that its failure becomes a Result and is not
 * thrown. A successful profile is emitted on deleteEvents. An ErrorInfo failure with code 409
 * emits userId on updateEvents. Any other failure is shown through setError. Each suspension point
 * has its own label, and the outcome is saved in a field so a resumed call can continue from where
 * it stopped.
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
import app.error.ErrorInfo

@DebugMetadata(
    className = "ai.raltelio.dearmate.view.reply.ReplyDetailViewModel\$getUserProfile\$1",
    sourceFile = "ReplyDetailViewModel.kt",
    lineNumbers = [557, 559, 562],
    methodName = "invokeSuspend",
)
class GetUserProfileLambda(
    private val userId: Long,
    private val viewModel: ReplyDetailViewModel,
    completion: Continuation<Any?>?,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private var label = 0
    /**
     * Holds the profile outcome across the emits so that label 2 can restore it. Inside
     * invokeSuspend, a bare result means the parameter, not this field.
     */
    private var result: Result<Any?>? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        val outcome: Result<Any?>
        // Label 0 is the first entry, 1 resumes after the profile request, 2 resumes after the
        // deleteEvents emit, and 3 resumes after the updateEvents emit.
        when (label) {
            0, 1 -> {
                if (label == 0) {
                    result.throwOnFailure()
                    viewModel.onLoadingChanged(true)
                }
                // Failures of the profile request end up in the outcome instead of being thrown
                outcome = try {
                    val profile = if (label == 0) {
                        label = 1
                        viewModel.getUserProfileUseCase.invoke(userId, this)
                    } else {
                        // When resumed at label 1, a failed request is rethrown here inside the
                        // try, so the catch turns it into a failure outcome.
                        result.throwOnFailure()
                        result.getOrNull()
                    }
                    if (profile == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                    Result.success(profile)
                } catch (throwable: Throwable) {
                    Result.failure(throwable)
                }
                // Only a successful profile is emitted. Failures skip straight to the error
                // handling below.
                if (outcome.isSuccess) {
                    this.result = outcome
                    label = 2
                    if (viewModel.deleteEvents.emit(outcome.getOrNull(), this) == COROUTINE_SUSPENDED) {
                        return COROUTINE_SUSPENDED
                    }
                }
            }
            2 -> {
                outcome = this.result!!
                // A failed deleteEvents emit is rethrown here, outside the try, so it propagates
                // and does not become an outcome.
                result.throwOnFailure()
            }
            3 -> {
                result.throwOnFailure()
                viewModel.onLoadingChanged(false)
                return Unit
            }
            else -> throw IllegalStateException("call to 'resume' before 'invoke' with coroutine")
        }
        val exceptionOrNull = outcome.exceptionOrNull()
        if (exceptionOrNull != null) {
            // For example, an ErrorInfo with code 409 emits userId on updateEvents and shows no
            // error. An ErrorInfo with code 404, or any other throwable, becomes a GenericError
            // built from its message.
            if (exceptionOrNull is ErrorInfo && exceptionOrNull.code == 409) {
                this.result = outcome
                label = 3
                if (viewModel.updateEvents.emit(userId, this) == COROUTINE_SUSPENDED) {
                    return COROUTINE_SUSPENDED
                }
            } else {
                val error = UiEvent.ErrorEvent.GenericError(exceptionOrNull.message ?: "")
                viewModel.setError(error)
            }
        }
        // Each path that neither suspends nor throws reaches this line, whether the profile
        // loaded, a 409 was handled or an error was shown. Label 3 turns loading off on its own
        // path.
        viewModel.onLoadingChanged(false)
        return Unit
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        return (create(p1, p2) as GetUserProfileLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val userProfile = GetUserProfileLambda(userId, viewModel, completion as Continuation<Any?>)
        return userProfile as Continuation<Unit>
    }
}
