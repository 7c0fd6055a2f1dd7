package flow

import kotlinx.coroutines.channels.SendChannel
import kotlinx.coroutines.flow.FlowCollector

/**
 * [FlowCollector] that forwards every emitted value to [channel].
 */
class CollectorWrapper<T>(val channel: SendChannel<T>) : FlowCollector<T> {
    /**
     * Suspends while the channel is full and throws if it is closed.
     */
    override suspend fun emit(value: T) {
        channel.send(value)
    }
}
