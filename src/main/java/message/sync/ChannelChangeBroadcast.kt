/*
 * Adapts a channel to a handler callback, reporting it through onChannelChanged when invoked.
 */
package message.sync

import channel.BaseChannel
import handler.ChannelHandler

class ChannelChangeBroadcast(
    private val channel: BaseChannel
) : Function1<ChannelHandler, Unit> {
    override fun invoke(handler: ChannelHandler) {
        handler.onChannelChanged(channel)
    }
}
