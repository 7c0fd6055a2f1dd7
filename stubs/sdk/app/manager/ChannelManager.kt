// Stand-in for the chat SDK's command router (not in the copy): applies what the server sends over the
// socket to the held channels (new, changed and deleted messages, reactions, read receipts, channel events)
// and tells the channel handlers.
package app.manager

import app.alert.BaseMessage
import app.alert.ReactionEvent
import app.channel2.LocalCacheManager
import app.command.SocketCommand
import app.logging.Logger
import app.request.RequestQueue
import app.util.getAsOrNull
import channel.GroupChannel
import client.cache.ClientContext
import com.google.gson.JsonObject
import protocol.ChannelCommand
import protocol.Command

class ChannelManager(
    val context: ClientContext,
    val requestQueue: RequestQueue,
    val localCacheManager: LocalCacheManager,
) {
    val channelCache get() = localCacheManager.channelCache

    fun onCommand(command: Command) {
        if (command !is SocketCommand) return
        val json = command.json
        command.unread?.json?.getAsOrNull<JsonObject>("unread_cnt")?.getAsOrNull<Int>("all")?.let {
            com.sendbird.android.SendbirdChat.notifyTotalUnreadMessageCount(it)
        }
        val channelUrl = json.getAsOrNull<String>("channel_url") ?: return
        // Commands not listed here, such as typing status, fall through and are dropped in this
        // stub, unlike the chat SDK, whose group channel handlers are told onTypingStatusUpdated.
        when (command.commandType) {
            ChannelCommand.MESG, ChannelCommand.FILE, ChannelCommand.ADMM, ChannelCommand.BRDM -> onMessage(channelUrl, command)
            ChannelCommand.MEDI, ChannelCommand.FEDI, ChannelCommand.AEDI -> onMessageUpdated(channelUrl, command)
            ChannelCommand.DELM -> onMessageDeleted(channelUrl, json)
            ChannelCommand.MRCT -> onReaction(channelUrl, json)
            ChannelCommand.READ -> onRead(channelUrl, json)
            ChannelCommand.SYEV -> onChannelEvent(channelUrl, json)
            else -> Unit
        }
    }

    /** The channel a command is about: the held one, refreshed with the command's channel JSON if any. */
    private fun channelOf(channelUrl: String, json: JsonObject): GroupChannel? {
        json.getAsOrNull<JsonObject>("channel")?.let { return localCacheManager.upsertGroupChannel(it) }
        return channelCache.getChannel(channelUrl)
    }

    private fun onMessage(channelUrl: String, command: SocketCommand) {
        val channel = channelOf(channelUrl, command.json) ?: return Logger.devFormatted("message for unknown channel $channelUrl")
        val message = BaseMessage.createMessage(context, localCacheManager, command) ?: return
        channel.applySentMessage(message)
        if (message.sender?.userId != context.currentUser?.userId) {
            channel.unreadMessageCount = command.json.getAsOrNull<Int>("unread_message_count") ?: (channel.unreadMessageCount + 1)
        }
        channelCache.upsertMessages(channel, listOf(message))
        localCacheManager.broadcastToHandlers {
            it.onMessageReceived(channel, message)
            it.onChannelChanged(channel)
        }
    }

    private fun onMessageUpdated(channelUrl: String, command: SocketCommand) {
        val channel = channelOf(channelUrl, command.json) ?: return
        val message = BaseMessage.createMessage(context, localCacheManager, command) ?: return
        if (channel.lastMessage?.messageId == message.messageId) channel.lastMessage = message
        localCacheManager.broadcastToHandlers { it.onMessageUpdated(channel, message) }
    }

    private fun onMessageDeleted(channelUrl: String, json: JsonObject) {
        val channel = channelOf(channelUrl, json) ?: return
        val messageId = json.getAsOrNull<Long>("msg_id") ?: return
        localCacheManager.broadcastToHandlers { it.onMessageDeleted(channel, messageId) }
    }

    private fun onReaction(channelUrl: String, json: JsonObject) {
        val channel = channelOf(channelUrl, json) ?: return
        val event = ReactionEvent(json)
        channel.lastMessage?.takeIf { it.messageId == event.messageId }?.applyReactionEvent(event)
        localCacheManager.broadcastToHandlers { it.onReactionUpdated(channel, event) }
    }

    private fun onRead(channelUrl: String, json: JsonObject) {
        val channel = channelOf(channelUrl, json) ?: return
        val userId = json.getAsOrNull<JsonObject>("user")?.getAsOrNull<String>("user_id") ?: return
        val ts = json.getAsOrNull<Long>("ts") ?: System.currentTimeMillis()
        channel.readReceipts[userId] = ts
        if (userId == context.currentUser?.userId) channel.unreadMessageCount = 0
        localCacheManager.broadcastToGroupHandlers { it.onReadStatusUpdated(channel) }
    }

    private fun onChannelEvent(channelUrl: String, json: JsonObject) {
        // Only "channel_deleted" is told apart in this stub: every other category refreshes the
        // channel and reports any metadata as updated. So this router never calls onUserJoined,
        // onUserLeft, onMetaDataCreated or onMetaDataDeleted, which the chat SDK's handlers are
        // told for those events.
        when (json.getAsOrNull<String>("cat")) {
            "channel_deleted" -> {
                channelCache.deleteChannels(listOf(channelUrl))
                localCacheManager.broadcastToHandlers { it.onChannelDeleted(channelUrl, channel.ConversationType.GROUP) }
            }
            else -> {
                val channel = channelOf(channelUrl, json) ?: return
                json.getAsOrNull<JsonObject>("metadata")?.let { meta ->
                    val values = meta.entrySet().associate { (k, v) -> k to v.asString }
                    channel.cachedMetaData.putAll(values)
                    localCacheManager.broadcastToHandlers { it.onMetaDataUpdated(channel, values) }
                }
                localCacheManager.broadcastToHandlers { it.onChannelChanged(channel) }
            }
        }
    }
}
