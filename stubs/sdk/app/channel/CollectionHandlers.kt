// Stand-ins for the chat SDK's collection event plumbing (R8-merged lambdas the copy constructs but does not
// hold): the connection handler that makes a collection check for changes after a reconnect (Answer), the
// channel handler that hands channel events to it (PollOption), and the no-op load callback of that check
// (ChatContext).
package app.channel

import app.alert.BaseMessage
import app.handler.GroupChannelHandler
import channel.BaseChannel
import channel.ConversationType
import channel.GroupChannel
import errors.ChatException
import handlers.LoadMoreCallback
import listeners.ConnectionStateListener

class Answer(private val collection: BaseCollection) : ConnectionStateListener {
    override fun onConnected(userId: String) = Unit
    override fun onDisconnected(userId: String) = Unit
    override fun onReconnectStarted() = Unit
    override fun onReconnectSucceeded() = collection.checkChanges2()
    override fun onReconnectFailed() = Unit
}

class PollOption(private val collection: BaseCollection) : GroupChannelHandler() {
    override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {
        if (channel is GroupChannel) collection.onChannelUpdated2(CollectionEvent.EVENT_MESSAGE_RECEIVED, channel)
    }

    override fun onChannelChanged(channel: BaseChannel) {
        if (channel is GroupChannel) collection.onChannelUpdated2(CollectionEvent.EVENT_CHANNEL_CHANGED, channel)
    }

    override fun onReadStatusUpdated(channel: GroupChannel) =
        collection.onChannelUpdated2(CollectionEvent.EVENT_READ_STATUS_UPDATED, channel)

    override fun onChannelDeleted(channelUrl: String, channelType: ConversationType) =
        collection.onChannelDeleted2(CollectionEvent.EVENT_CHANNEL_DELETED, channelUrl)
}

class ChatContext(@Suppress("unused") private val collection: BaseCollection) : LoadMoreCallback {
    override fun onResult(channels: List<GroupChannel>?, e: ChatException?) = Unit
}
