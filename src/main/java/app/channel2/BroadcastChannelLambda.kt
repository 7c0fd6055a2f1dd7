/*
 * Binds a channel so that invoking it tells a handler the channel changed.
 */
package app.channel2

import channel.BaseChannel
import handler.ChannelHandler

class BroadcastChannelLambda(
    private val channel: BaseChannel
) : Function1<ChannelHandler, Unit> {

    override fun invoke(broadcast: ChannelHandler) {
        broadcast.onChannelChanged(channel)
    }
}
