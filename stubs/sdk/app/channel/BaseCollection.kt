// Stand-in for the chat SDK's collection base (not in the copy): a live view (of channels or messages) with its
// lifecycle state, registered for the connection and channel events that change it until it is disposed.
package app.channel

import app.alert.BaseMessage
import app.channel2.LocalCacheManager
import app.room.member.User2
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
    open fun checkChanges2() = checkChanges()

    /** Whether the collection is started and not disposed: only then do events reach its handler. */
    fun isLive(): Boolean = state == InitializationState.INITIALIZED

    /** The identifier its connection handler is registered under. */
    val connectionHandlerId: String get() = handlerId

    /** The identifier its channel event handler (ChannelEventHandler) is registered under. */
    val baseChannelHandlerId: String get() = handlerId

    // A message collection's events, as its channel event handler (ChannelEventHandler) tells them.
    open fun onChannelDeleted(collectionEventSource: CollectionEvent, channelUrl: String) {}
    open fun onChannelRemoved(collectionEventSource: CollectionEvent, channel: GroupChannel) {}
    open fun onChannelUpdated(collectionEventSource: CollectionEvent, channel: GroupChannel) {}
    open fun onChannelsUpdated(collectionEventSource: CollectionEvent, channels: List<GroupChannel>) {}
    open fun onMessageAdded(collectionEventSource: CollectionEvent, channel: GroupChannel, messageToAdd: BaseMessage) {}
    open fun onMessageDeleted(collectionEventSource: CollectionEvent, channel: GroupChannel, messageId: Long) {}
    open fun onMessageUpdated(collectionEventSource: CollectionEvent, channel: GroupChannel, messagesToUpdate: List<BaseMessage>) {}
    open fun resetLoadingFlag() {}
    open fun checkChanges() {}

    fun notifyEvent(source: CollectionEvent, channel: GroupChannel) = onChannelUpdated(source, channel)
    fun notifyChannelsChanged(source: CollectionEvent, channels: List<GroupChannel>) = onChannelsUpdated(source, channels)
    fun notifyWithUrl(source: CollectionEvent, channelUrl: String) = onChannelDeleted(source, channelUrl)
    fun notifyMessage(source: CollectionEvent, channel: GroupChannel, message: BaseMessage) = onMessageAdded(source, channel, message)
    fun notifyMessageUpdated(source: CollectionEvent, channel: GroupChannel, messages: List<BaseMessage>) =
        onMessageUpdated(source, channel, messages)
    fun notifyMessageDeleted(source: CollectionEvent, channel: GroupChannel, messageId: Long) = onMessageDeleted(source, channel, messageId)

    /** A user event: when it took the connected user out of the channel (banned, left, declined), the channel is gone for it. */
    fun notifyWithUser(source: CollectionEvent, channel: GroupChannel, user: User2) {
        if (user.userId == context.currentUser?.userId) onChannelRemoved(source, channel) else onChannelUpdated(source, channel)
    }
}
