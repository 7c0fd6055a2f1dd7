/*
 * Keeps PollListeners in a Broadcaster under string keys and exposes them through the untyped
 * Broadcastable interface.
 */
package app.history

import app.channel2.LocalCacheManager
import broadcast.Broadcastable
import broadcast.Broadcaster
import client.cache.ClientContext
import commandqueue.CommandQueue

class ListenerRegistry(
    context: ClientContext,
    commandQueue: CommandQueue,
    localCacheManager: LocalCacheManager,
) : Broadcastable {
    val context: ClientContext
    val listeners: Broadcaster<PollListener>

    init {
        this.context = context
        this.listeners = Broadcaster<PollListener>(false)
    }

    override fun register(isInternal: Boolean, key: String, listener: Any) {
        // Any listener that is not a PollListener fails the cast with ClassCastException.
        listeners.register(isInternal, key, listener as PollListener)
    }


    override fun get(key: String): Any? {
        // A null entry passes the nullable cast unchanged.
        return this.listeners.get(key) as PollListener?
    }
}
