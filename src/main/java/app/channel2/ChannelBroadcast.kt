/*
 * Callable that passes its fixed channel to any ChannelHandler's onChannelEvent when applied.
 */
package app.channel2

import channel.BaseChannel
import handlers.ChannelHandler

internal class ChannelBroadcast(private val channel: BaseChannel) : (ChannelHandler) -> kotlin.Unit {
    override fun invoke(handler: ChannelHandler) {
        handler.onChannelEvent(channel)
    }

}
