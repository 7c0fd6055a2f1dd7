/*
 * Forwards channel broadcast callbacks to the `manager` collection, tagging each with a
 * CollectionEvent constant. Callbacks that take a BaseChannel forward only when it is a
 * GroupChannel, so other channel kinds are dropped silently. Callbacks already typed with
 * GroupChannel forward without a check. Most events go through notifyEvent with just the channel.
 * Message updates, deletions and arrivals, bans, declines, departures, deletions by URL and
 * member-count changes use dedicated notify methods that carry the extra payload. The handler
 * keeps no state beyond the manager reference.
 */
package app.channel

import app.alert.BaseMessage as AlertMessage
import app.channel.CollectionEvent.*
import app.channel2.ChannelBroadcastHandler
import app.room.member.User2 as RestrictedUser
import app.room.member.RoomMember
import app.room.member.User2
import channel.BaseChannel
import channel.ConversationType
import channel.GroupChannel

class ChannelEventHandler(val manager: BaseCollection) : ChannelBroadcastHandler() {
    override fun handleBroadcast(bc: BaseChannel, message: AlertMessage) {
        // Intentionally ignored.
    }

    override fun onMessageUpdated(baseChannel: BaseChannel, baseMessage: AlertMessage) {
        if (baseChannel is GroupChannel) {
            // Conversion can return null, and then no update event is sent. A converted message is
            // wrapped in a one-element list because notifyMessageUpdated takes a list.
            val convertedMessage = AlertMessage.Factory.convert(baseMessage)
            if (convertedMessage != null) {
                manager.notifyMessageUpdated(
                    EVENT_MESSAGE_UPDATED,
                    baseChannel,
                    listOf(convertedMessage)
                )
            }
        }
    }

    override fun onMessageDeleted(baseChannel: BaseChannel, messageId: Long) {
        if (baseChannel is GroupChannel) {
            manager.notifyMessageDeleted(EVENT_MESSAGE_DELETED, baseChannel, messageId)
        }
    }

    override fun onChannelFrozen(baseChannel: BaseChannel) {
        if (baseChannel is GroupChannel) {
            manager.notifyEvent(EVENT_CHANNEL_FROZEN, baseChannel)
        }
    }

    override fun onChannelUnfrozen(baseChannel: BaseChannel) {
        if (baseChannel is GroupChannel) {
            manager.notifyEvent(EVENT_CHANNEL_UNFROZEN, baseChannel)
        }
    }

    /**
     * The metadata map is not forwarded; only the event tag and channel reach the manager. The
     * same holds for the other metadata and meta-counter callbacks below.
     */
    override fun onMetaDataCreated(baseChannel: BaseChannel, map: Map<String, String>) {
        if (baseChannel is GroupChannel) {
            manager.notifyEvent(EVENT_CHANNEL_METADATA_CREATED, baseChannel)
        }
    }

    override fun onMetaDataUpdated(baseChannel: BaseChannel, map: Map<String, String>) {
        if (baseChannel is GroupChannel) {
            manager.notifyEvent(EVENT_CHANNEL_METADATA_UPDATED, baseChannel)
        }
    }

    override fun onMetaDataDeleted(baseChannel: BaseChannel, list: List<String>) {
        if (baseChannel is GroupChannel) {
            manager.notifyEvent(EVENT_CHANNEL_METADATA_DELETED, baseChannel)
        }
    }

    override fun onMetaCountersCreated(baseChannel: BaseChannel, map: Map<String, Int>) {
        if (baseChannel is GroupChannel) {
            manager.notifyEvent(EVENT_CHANNEL_METACOUNTER_CREATED, baseChannel)
        }
    }

    override fun onMetaCountersUpdated(baseChannel: BaseChannel, map: Map<String, Int>) {
        if (baseChannel is GroupChannel) {
            manager.notifyEvent(EVENT_CHANNEL_METACOUNTER_UPDATED, baseChannel)
        }
    }

    override fun onMetaCountersDeleted(baseChannel: BaseChannel, list: List<String>) {
        if (baseChannel is GroupChannel) {
            manager.notifyEvent(EVENT_CHANNEL_METACOUNTER_DELETED, baseChannel)
        }
    }

    override fun onOperatorUpdated(baseChannel: BaseChannel) {
        if (baseChannel is GroupChannel) {
            manager.notifyEvent(EVENT_OPERATOR_UPDATED, baseChannel)
        }
    }

    /**
     * Unlike onMessageReceived, the mention's message is neither converted nor forwarded; only the
     * channel is.
     */
    override fun onMentionReceived(baseChannel: BaseChannel, baseMessage: AlertMessage) {
        if (baseChannel is GroupChannel) {
            manager.notifyEvent(EVENT_MENTION, baseChannel)
        }
    }

    /**
     * A null conversion skips the event. A successful one is passed as a single message through
     * notifyMessage, not as a list.
     */
    override fun onMessageReceived(baseChannel: BaseChannel, baseMessage: AlertMessage) {
        if (baseChannel is GroupChannel) {
            AlertMessage.Factory.convert(baseMessage)?.let {
                manager.notifyMessage(EVENT_MESSAGE_RECEIVED, baseChannel, it)
            }
        }
    }

    override fun onChannelChanged(channel: BaseChannel) {
        if (channel is GroupChannel) {
            manager.notifyEvent(EVENT_CHANNEL_CHANGED, channel)
        }
    }

    /**
     * The user is dropped here and for mute and unban. Only onUserBanned passes the restricted
     * user on, through notifyWithUser.
     */
    override fun onUserUnmuted(baseChannel: BaseChannel, baseUser: User2) {
        if (baseChannel is GroupChannel) {
            manager.notifyEvent(EVENT_USER_UNMUTED, baseChannel)
        }
    }

    override fun onUserMuted(baseChannel: BaseChannel, restrictedUser: RestrictedUser) {
        if (baseChannel is GroupChannel) {
            manager.notifyEvent(EVENT_USER_MUTED, baseChannel)
        }
    }

    override fun onUserUnbanned(baseChannel: BaseChannel, baseUser: User2) {
        if (baseChannel is GroupChannel) {
            manager.notifyEvent(EVENT_USER_UNBANNED, baseChannel)
        }
    }

    override fun onUserBanned(baseChannel: BaseChannel, restrictedUser: RestrictedUser) {
        if (baseChannel is GroupChannel) {
            manager.notifyWithUser(EVENT_USER_BANNED, baseChannel, restrictedUser)
        }
    }

    override fun onChannelHidden(channel: GroupChannel) {
        manager.notifyEvent(EVENT_CHANNEL_HIDDEN, channel)
    }

    /**
     * No channel object exists for a deleted channel, so the group filter checks the
     * ConversationType and the event carries only the URL.
     */
    override fun onChannelDeleted(channelUrl: String, channelType: ConversationType) {
        if (channelType == ConversationType.GROUP) {
            manager.notifyWithUrl(EVENT_CHANNEL_DELETED, channelUrl)
        }
    }

    /**
     * The whole list goes to the manager in one call rather than one event per channel.
     */
    override fun onChannelMemberCountChanged(groupChannels: List<GroupChannel>) {
        manager.notifyChannelsChanged(EVENT_CHANNEL_MEMBER_COUNT_CHANGED, groupChannels)
    }

    /**
     * The list of invited users is not forwarded. By contrast, a declined invitation or a
     * departure passes the member on through notifyWithUser.
     */
    override fun onUserReceivedInvitation(group: GroupChannel, users: List<RoomMember>) {
        manager.notifyEvent(EVENT_USER_RECEIVED_INVITATION, group)
    }

    override fun onUserDeclinedInvitation(group: GroupChannel, user: RoomMember) {
        manager.notifyWithUser(EVENT_USER_DECLINED_INVITATION, group, user)
    }

    override fun onUserJoined(group: GroupChannel, user: RoomMember) {
        manager.notifyEvent(EVENT_USER_JOINED, group)
    }

    override fun onUserLeft(group: GroupChannel, user: RoomMember) {
        manager.notifyWithUser(EVENT_USER_LEFT, group, user)
    }

    override fun onTypingStatusUpdated(group: GroupChannel) {
        manager.notifyEvent(EVENT_TYPING_STATUS_UPDATED, group)
    }

    override fun onReadStatusUpdated(group: GroupChannel) {
        manager.notifyEvent(EVENT_READ_STATUS_UPDATED, group)
    }

    override fun onDeliveryStatusUpdated(group: GroupChannel) {
        manager.notifyEvent(EVENT_DELIVERY_STATUS_UPDATED, group)
    }
}
