/*
 * Calling invoke passes the captured UserMessage and nullable ChatException to onUpdate, exactly
 * as SubscriptionRefreshLambda does.
 */
package channel

import app.alert.UserMessage
import callbacks.SubscriptionCallback
import errors.ChatException
import kotlin.jvm.internal.Lambda

internal class SubscriptionUpdateLambda(val conversation: UserMessage, val settings: ChatException?) :
    Function1<SubscriptionCallback, Unit>,
    Lambda<Unit>(1) {
    override operator fun invoke(p1: SubscriptionCallback) {
        p1.onUpdate(conversation, settings)
    }
}
