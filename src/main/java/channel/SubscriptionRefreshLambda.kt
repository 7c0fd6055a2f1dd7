/*
 * Forwards the UserMessage and possibly null ChatException captured at construction, unchanged, to
 * a SubscriptionCallback's onUpdate.
 */
package channel

import app.alert.UserMessage
import callbacks.SubscriptionCallback
import errors.ChatException
import kotlin.jvm.internal.Lambda

internal class SubscriptionRefreshLambda(val conversation: UserMessage, val settings: ChatException?) :
    Function1<SubscriptionCallback, Unit>,
    Lambda<Unit>(1) {
    override operator fun invoke(p1: SubscriptionCallback) {
        p1.onUpdate(conversation, settings)
    }
}
