// Stand-ins for the chat SDK's poll plumbing that the message collection registers with (not in the copy).
// No job of the app uses polls and the stand-in chat server keeps none, so the copy's poll changelog pager
// (ChannelHistoryFetcher, with its request and result) stays in src/pending: PollChangeLogsPager takes its
// place and asks for nothing, and the poll listeners are only kept.
package app.history

import app.channel2.LocalCacheManager
import app.schema.RequestKey
import channel.BaseChannel
import client.cache.ClientContext
import errors.ChatException
import poll.Poll
import java.util.WeakHashMap
import java.util.concurrent.ConcurrentHashMap

interface PollChangeListener

class PollManager {
    val listeners = Listeners()

    fun addListener(isInternal: Boolean, key: String, listener: PollChangeListener) {
        listeners.listeners[key] = listener
    }

    class Listeners {
        val listeners = ConcurrentHashMap<String, PollChangeListener>()

        fun removeListener(key: String): PollChangeListener? = listeners.remove(key)
    }
}

private val pollManagers = WeakHashMap<ClientContext, PollManager>()

/** The client's poll listeners. */
val ClientContext.pollManager: PollManager
    get() = synchronized(pollManagers) { pollManagers.getOrPut(this) { PollManager() } }

@Suppress("UNUSED_PARAMETER")
class PollChangeLogsPager(channel: BaseChannel, context: ClientContext, store: LocalCacheManager) {
    interface Listener {
        fun onResult(token: String?, updatedPolls: List<Poll>, noName1: List<Any?>)
        fun onError(e: ChatException?)
    }

    /** Poll changelogs are not asked for (see above): the listener hears nothing. */
    fun submitRequest(requestKey: RequestKey?, listener: Listener?) = Unit

    fun dispose() = Unit
}
