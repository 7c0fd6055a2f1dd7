/*
 * Gives each channel event the name used by the broadcasting code and forwards it, with the same
 * arguments, to one handler callback. Several names share one target, so the handler cannot tell
 * those events apart. The generic JSON readers at the end only pass the reified type's class on.
 */
package app.channel2

import app.alert.BaseMessage
import app.alert.ReactionEvent
import app.alert.ThreadInfoUpdateEvent
import app.handler.GroupChannelHandler
import app.room.member.RoomMember
import app.room.member.User2
import app.util.getAsOrNull
import channel.BaseChannel
import channel.ConversationType
import channel.GroupChannel
import channel.OpenChannel
import handler.ChannelHandler
import handler.OpenChannelHandler
import poll.PollUpdateEvent
import poll.PollVoteEvent

/*
 * The names the broadcast lambdas of this package give the channel events, joined to the handler's own
 * callbacks (one event, two names).
 */

internal fun ChannelHandler.onChannelLeft(channel: BaseChannel) = onChannelChanged(channel)
/**
 * Both onChannelLeft and onChannelUpdate end in onChannelChanged, so the handler gets no sign of
 * which one happened.
 */
internal fun ChannelHandler.onChannelUpdate(channel: BaseChannel) = onChannelChanged(channel)
/**
 * Goes to onOperatorUpdated.
 */
internal fun ChannelHandler.onChannelEvent(channel: BaseChannel) = onOperatorUpdated(channel)
/**
 * Closing reaches the handler as a freeze, and opening (below) as an unfreeze.
 */
internal fun ChannelHandler.onChannelClosed(channel: BaseChannel) = onChannelFrozen(channel)
internal fun ChannelHandler.onChannelOpened(channel: BaseChannel) = onChannelUnfrozen(channel)
/**
 * Counter events: create and update pass the name-to-count map, while delete passes only the
 * removed keys.
 */
internal fun ChannelHandler.onChannelCounts(channel: BaseChannel, counts: Map<String, Int>) = onMetaCountersCreated(channel, counts)
internal fun ChannelHandler.onUnreadCounts(channel: BaseChannel, counts: Map<String, Int>) = onMetaCountersUpdated(channel, counts)
internal fun ChannelHandler.handleUserIds(channel: BaseChannel, keys: List<String>) = onMetaCountersDeleted(channel, keys)
/**
 * Metadata follows the same create, update and delete-by-keys pattern, with string values.
 */
internal fun ChannelHandler.broadcastMetadataCreate(channel: BaseChannel, metaData: Map<String, String>) = onMetaDataCreated(channel, metaData)
internal fun ChannelHandler.broadcastMetadataUpdate(channel: BaseChannel, metaData: Map<String, String>) = onMetaDataUpdated(channel, metaData)
internal fun ChannelHandler.broadcastMembers(channel: BaseChannel, keys: List<String>) = onMetaDataDeleted(channel, keys)
/**
 * Reaction and thread-info events pass their event objects through unchanged.
 */
internal fun ChannelHandler.onMarkReceipt(channel: BaseChannel, event: ReactionEvent) = onReactionUpdated(channel, event)
internal fun ChannelHandler.onMethodMessage(channel: BaseChannel, event: ThreadInfoUpdateEvent) = onThreadInfoUpdated(channel, event)
internal fun ChannelHandler.onMessage(channel: BaseChannel, message: BaseMessage) = onMessageReceived(channel, message)
/**
 * Message events and delivery events both become onMessageUpdated.
 */
internal fun ChannelHandler.onMessageEvent(channel: BaseChannel, message: BaseMessage) = onMessageUpdated(channel, message)
internal fun ChannelHandler.onMessageDelivery(channel: BaseChannel, message: BaseMessage) = onMessageUpdated(channel, message)
/**
 * Only the message id reaches onMessageDeleted.
 */
internal fun ChannelHandler.onTimeEvent(channel: BaseChannel, messageId: Long) = onMessageDeleted(channel, messageId)
/**
 * The four user aliases map, in order, to mute, unmute, ban and unban, each with the affected
 * User2.
 */
internal fun ChannelHandler.onSocketUser(channel: BaseChannel, user: User2) = onUserMuted(channel, user)
internal fun ChannelHandler.onUserEvent(channel: BaseChannel, user: User2) = onUserUnmuted(channel, user)
internal fun ChannelHandler.onRestrictedUser(channel: BaseChannel, user: User2) = onUserBanned(channel, user)
internal fun ChannelHandler.onUserRemoved(channel: BaseChannel, user: User2) = onUserUnbanned(channel, user)

/**
 * Group-only status changes: typing, read and delivery.
 */
internal fun GroupChannelHandler.onChannelEntered(channel: GroupChannel) = onTypingStatusUpdated(channel)
internal fun GroupChannelHandler.onGroupChannel(channel: GroupChannel) = onReadStatusUpdated(channel)
internal fun GroupChannelHandler.onGroupChannelEvent(channel: GroupChannel) = onDeliveryStatusUpdated(channel)
/**
 * Deletion is reported by url plus the GROUP type, not by the channel object.
 */
internal fun GroupChannelHandler.onGroupChannelDeleted(channel: GroupChannel) = onChannelDeleted(channel.url, ConversationType.GROUP)
/**
 * Removing a group channel reaches the handler as hidden.
 */
internal fun GroupChannelHandler.onGroupChannelRemoved(channel: GroupChannel) = onChannelHidden(channel)
/**
 * The whole changed list goes in one call.
 */
internal fun GroupChannelHandler.onGroupChannelsListed(channels: List<GroupChannel>) = onChannelMemberCountChanged(channels)
internal fun GroupChannelHandler.onPollUpdate(channel: GroupChannel, event: PollUpdateEvent) = onPollUpdated(channel, event)
internal fun GroupChannelHandler.onPollVote(channel: GroupChannel, event: PollVoteEvent) = onPollVoted(channel, event)
/**
 * Shares its name with the unmute alias. A GroupChannel with a RoomMember resolves here, to
 * onUserJoined.
 */
internal fun GroupChannelHandler.onUserEvent(channel: GroupChannel, user: RoomMember) = onUserJoined(channel, user)
/**
 * Wraps the single invitee in a one-element list. The list argument makes the call resolve to the
 * handler's own callback, not back to this extension.
 */
internal fun GroupChannelHandler.onUserReceivedInvitation(channel: GroupChannel, invitee: RoomMember) = onUserReceivedInvitation(channel, listOf(invitee))
/**
 * Same forwarding as the alias above, under a plural name.
 */
internal fun GroupChannelHandler.onUsersReceivedInvitation(channel: GroupChannel, invitee: RoomMember) = onUserReceivedInvitation(channel, listOf(invitee))
/**
 * A list of invitees is passed as it is.
 */
internal fun GroupChannelHandler.onMembersChanged(channel: GroupChannel, invitees: List<RoomMember>) = onUserReceivedInvitation(channel, invitees)

/**
 * For open channels, the same name means a user entered.
 */
internal fun OpenChannelHandler.onUserEvent(channel: OpenChannel, user: User2) = onUserEntered(channel, user)
/**
 * Deletion for any channel kind, given by url and type.
 */
internal fun ChannelHandler.onMetaEvent(channelUrl: String, channelType: ConversationType) = onChannelDeleted(channelUrl, channelType)

/** A JSON value read as T, or null when it is not one (the parsers' short form of getAsOrNull(Class)). */
internal inline fun <reified T> com.google.gson.JsonElement?.getAsOrNull(): T? = getAsOrNull(T::class.java)

/** The same read under the name the counts loader uses. */
internal inline fun <reified T> com.google.gson.JsonElement?.getOrNull(): T? = getAsOrNull(T::class.java)
