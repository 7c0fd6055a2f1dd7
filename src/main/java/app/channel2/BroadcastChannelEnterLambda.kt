/*
 * Wraps a group channel so that invoking it tells a handler that this channel was entered.
 */
package app.channel2

import channel.GroupChannel
import handler.GroupChannelHandler

class BroadcastChannelEnterLambda(
    private val channel: GroupChannel
) : Function1<GroupChannelHandler, Unit> {

    override fun invoke(broadcastGroupChannel: GroupChannelHandler) {
        broadcastGroupChannel.onChannelEntered(channel)
    }
}
