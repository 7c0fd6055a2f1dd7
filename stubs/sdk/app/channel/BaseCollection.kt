// Stand-in for the chat SDK's collection base (not in the copy): a live view (of channels or messages) with its
// lifecycle state, registered for the connection and channel events that change it until it is disposed.
package app.channel

import app.channel2.LocalCacheManager
import channel.GroupChannel
import client.cache.ClientContext

abstract class BaseCollection(val context: ClientContext, val channelManager: LocalCacheManager) {
    /** The identifier its handlers are registered under. */
    val handlerId: String = "COLLECTION_HANDLER_ID_${System.identityHashCode(this)}"
    val lock = Any()

    @Volatile
    var state: InitializationState = InitializationState.CREATED
        private set

    fun setState(value: InitializationState) {
        state = value
    }

    val isDisposed: Boolean get() = state == InitializationState.DISPOSED

    /** Whether events still reach the collection's handler. */
    val isActive: Boolean get() = !isDisposed

    /** Stops the events: the channel and connection handlers go. */
    open fun unregister() {
        channelManager.removeChannelHandler(handlerId)
        context.cacheStore.unsubscribe(handlerId)
    }

    open fun onChannelDeleted2(collectionEventSource: CollectionEvent, channelUrl: String) {}
    open fun onChannelDeleted2(collectionEventSource: CollectionEvent, channel: GroupChannel) {}
    open fun onChannelUpdated2(collectionEventSource: CollectionEvent, channel: GroupChannel) {}
    open fun onChannelsUpdated2(collectionEventSource: CollectionEvent, channels: List<GroupChannel>) {}

    /** After a reconnect: what changed meanwhile is fetched. */
    open fun checkChanges2() {}
}
