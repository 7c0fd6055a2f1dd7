/*
 * Coroutine body that sets the current channel's push trigger option from pushOn. invokeSuspend
 * has no suspension point. It maps the flag to an option, passes the option and a SetFlagCallback
 * carrying the view model and pushOn to setMyPushTriggerOption, and returns Unit. Any result of
 * that request reaches the callback, not this coroutine.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.chat3

import ai.raltelio.dearmate.view.chat.ChatDetailViewModel
import channel.GroupChannel.PushTriggerOption
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.DebugMetadata
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlinx.coroutines.CoroutineScope

@DebugMetadata(
    className = "ai.raltelio.dearmate.view.chat.ChatDetailViewModel\$setPushTriggerOption\$\$inlined\$sendbirdLaunch\$1",
    sourceFile = "ChatDetailViewModel.kt",
    lineNumbers = [],
    methodName = "invokeSuspend",
)
internal class PushTriggerOptionLambda(
    completion: Continuation<Any?>?,
    private val viewModel: ChatDetailViewModel,
    private val pushOn: Boolean,
) : SuspendLambda(2, completion),
    Function2<CoroutineScope, Continuation<Unit>, Any?> {
    private var scope: Any? = null

    override fun invokeSuspend(result: Result<Any?>): Any? {
        result.throwOnFailure()
        val currentChannel = viewModel.currentChannel
        // true maps to PushTriggerOption.ALL and false maps to PushTriggerOption.OFF.
        val option = if (pushOn) PushTriggerOption.ALL else PushTriggerOption.OFF
        currentChannel.setMyPushTriggerOption(
            option,
            SetFlagCallback(viewModel, pushOn)
        )
        return Unit
    }

    override fun invoke(p1: CoroutineScope, p2: Continuation<Unit>): Any? {
        // Each invoke builds a fresh copy bound to the given scope and starts it with a successful
        // Unit result.
        return (create(p1, p2) as PushTriggerOptionLambda).invokeSuspend(Result.success(Unit))
    }

    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val push = PushTriggerOptionLambda(completion as Continuation<Any?>, viewModel, pushOn)
        push.scope = value
        return push as Continuation<Unit>
    }
}
