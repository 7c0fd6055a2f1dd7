/*
 * Pairs a channel with a message and passes both to a ChannelBroadcastHandler's handleBroadcast
 * when invoked as a function.
 */
package message.sync

import app.alert.BaseMessage
import app.channel2.ChannelBroadcastHandler
import channel.BaseChannel

class ChannelMessageBroadcast(
    private val channel: BaseChannel,
    private val message: BaseMessage
) : Function1<ChannelBroadcastHandler, Unit> {
    override fun invoke(handler: ChannelBroadcastHandler) {
        handler.handleBroadcast(channel, message)
    }
}
