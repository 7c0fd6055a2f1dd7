package app.platform

import app.alert.BaseMessage
import app.alert.ReactionEvent
import channel.BaseChannel

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.trySendBlocking

@Suppress("BlockingMethodInNonBlockingContext")
class ReactionChannelHandler constructor(private val producer: ProducerScope<Pair<BaseChannel, ReactionEvent>>) : app.handler.GroupChannelHandler() {
    override fun onReactionUpdated(channel: BaseChannel, reactionEvent: ReactionEvent) {
        val job = Pair(channel, reactionEvent)
        // Blocks the caller until the channel accepts the pair; a failure, such as a closed
        // channel, is only printed.
        producer.trySendBlocking(job)
            .onFailure { it?.printStackTrace() }
    }

    override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) = Unit
}
