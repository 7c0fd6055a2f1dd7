/*
 * Function object that reports its stored group channel and error to the group error callback it
 * is invoked with.
 */
package channel

import app.handler.GroupErrorCallback
import errors.ChatException

class NotifyChannelLambda(
        private val channel: GroupChannel,
        private val error: ChatException
) : (GroupErrorCallback) -> Unit {
    override fun invoke(it: GroupErrorCallback) {
        it.onError(channel, error)
    }
}
