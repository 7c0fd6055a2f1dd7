/*
 * Adapts an untyped two-argument callback into a delivery of a channel and an error to the stored
 * group error listener, through ResponseUtils.
 */
package channel

import app.handler.GroupErrorCallback
import errors.ChatException
import responses.ResponseUtils

class ChannelEventDispatch(
        private val listener: GroupErrorCallback
) : (Any?, Any?) -> Unit {
    /**
     * Callers must pass a non-null GroupChannel and a ChatException, or the casts throw before
     * anything is delivered.
     */
    override fun invoke(channel: Any?, error: Any?) {
        ResponseUtils.deliver(
                listener,
                NotifyChannelLambda(
                    channel = channel as GroupChannel,
                    error = error as ChatException
                )
        )
    }
}
