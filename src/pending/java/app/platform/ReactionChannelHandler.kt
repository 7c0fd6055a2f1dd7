package app.platform

import kotlinx.coroutines.channels.ProducerScope
import kotlinx.coroutines.channels.onFailure
import kotlinx.coroutines.channels.trySendBlocking

@Suppress("BlockingMethodInNonBlockingContext")
class ReactionChannelHandler constructor(private val producer: ProducerScope<Pair<ll.j_2, bn.p_2>>) : pl.p_2() {
    override fun p(channel: ll.j_2, reactionEvent: bn.p_2) {
        val job = Pair(channel, reactionEvent)
        // Blocks the caller until the channel accepts the pair; a failure, such as a closed
        // channel, is only printed.
        producer.trySendBlocking(job)
            .onFailure { it?.printStackTrace() }
    }

    override fun g(channel: ll.j_2, message: bn.c_2) = Unit
}
