// Stand-in for the chat SDK's channel event handler (not in the copy): what a registered handler hears
// about the channels of the connected user. Only onMessageReceived must be given.
package handler

import app.alert.BaseMessage
import app.alert.ReactionEvent
import app.alert.ThreadInfoUpdateEvent
import app.room.member.User2
import channel.BaseChannel
import channel.ConversationType

abstract class ChannelHandler {
    abstract fun onMessageReceived(channel: BaseChannel, message: BaseMessage)
    open fun onMentionReceived(channel: BaseChannel, message: BaseMessage) {}
    open fun onMessageUpdated(channel: BaseChannel, message: BaseMessage) {}
    open fun onMessageDeleted(channel: BaseChannel, messageId: Long) {}
    open fun onReactionUpdated(channel: BaseChannel, reactionEvent: ReactionEvent) {}
    open fun onThreadInfoUpdated(channel: BaseChannel, threadInfoUpdateEvent: ThreadInfoUpdateEvent) {}
    open fun onChannelChanged(channel: BaseChannel) {}
    open fun onChannelDeleted(channelUrl: String, channelType: ConversationType) {}
    open fun onChannelFrozen(channel: BaseChannel) {}
    open fun onChannelUnfrozen(channel: BaseChannel) {}
    open fun onMetaDataCreated(channel: BaseChannel, metaDataMap: Map<String, String>) {}
    open fun onMetaDataUpdated(channel: BaseChannel, metaDataMap: Map<String, String>) {}
    open fun onMetaDataDeleted(channel: BaseChannel, keys: List<String>) {}
    open fun onMetaCountersCreated(channel: BaseChannel, metaCounterMap: Map<String, Int>) {}
    open fun onMetaCountersUpdated(channel: BaseChannel, metaCounterMap: Map<String, Int>) {}
    open fun onMetaCountersDeleted(channel: BaseChannel, keys: List<String>) {}
    open fun onOperatorUpdated(channel: BaseChannel) {}
    open fun onUserMuted(channel: BaseChannel, restrictedUser: User2) {}
    open fun onUserUnmuted(channel: BaseChannel, user: User2) {}
    open fun onUserBanned(channel: BaseChannel, restrictedUser: User2) {}
    open fun onUserUnbanned(channel: BaseChannel, user: User2) {}
}
