/*
 * Invoked with a handler, reports the channel through onChannelChanged; it is sent after a sent
 * message changed the channel.
 */
package message.sync

import channel.BaseChannel
import handler.ChannelHandler

class DeliveredChannelBroadcast(
    private val channel: BaseChannel
) : Function1<ChannelHandler, Unit> {
    override fun invoke(handler: ChannelHandler) {
        handler.onChannelChanged(channel)
    }
}
