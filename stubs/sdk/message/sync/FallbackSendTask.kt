// Stand-in for the chat SDK's HTTP-fallback completion (an R8-merged lambda the copy constructs but does not
// hold): a message that went out over HTTP because the socket could not take it is recorded as sent in the
// channel before its handler hears of it.
package message.sync

import app.alert.BaseMessage
import channel.BaseChannel

class FallbackSendTask(
    private val channel: BaseChannel,
    private val factory: ChannelFactory,
    private val message: BaseMessage,
    private val onDone: () -> Unit,
) : Runnable {
    override fun run() {
        factory.channelManager.channelCache.upsertMessages(channel, listOf(message))
        factory.channelManager.broadcaster.broadcast(SentMessageBroadcast(channel, message))
        onDone()
    }
}
