/*
 * Adapts a closed channel into a callback notifying each given handler.
 */
package app.channel2

import channel.BaseChannel
import handler.ChannelHandler

class ChannelCloseBroadcast(val channel: BaseChannel) : (ChannelHandler) -> Unit {
    override fun invoke(ch: ChannelHandler) {
        ch.onChannelClosed(channel)
    }
}
