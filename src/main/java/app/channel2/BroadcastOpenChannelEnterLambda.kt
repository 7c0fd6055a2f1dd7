package app.channel2

import channel.OpenChannel
import channel.BaseChannel
import handler.OpenChannelHandler

/**
 * Each invocation tells the handler that the open channel it entered has changed.
 */
class BroadcastOpenChannelEnterLambda(val channel: BaseChannel) : Function1<OpenChannelHandler, Unit> {
    override fun invoke(broadcastOpenChannel: OpenChannelHandler) {
        broadcastOpenChannel.onChannelChanged(channel as OpenChannel)
    }
}
