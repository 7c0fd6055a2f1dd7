// Stand-in for the chat SDK's group channel event handler (not in the copy): ChannelHandler plus the events
// only group channels have.
package app.handler

import app.room.member.RoomMember
import channel.GroupChannel
import handler.ChannelHandler

abstract class GroupChannelHandler : ChannelHandler() {
    open fun onChannelHidden(channel: GroupChannel) {}
    open fun onChannelMemberCountChanged(groupChannels: List<GroupChannel>) {}
    open fun onUserReceivedInvitation(channel: GroupChannel, invitees: List<RoomMember>) {}
    open fun onUserDeclinedInvitation(channel: GroupChannel, invitee: RoomMember) {}
    open fun onUserJoined(channel: GroupChannel, user: RoomMember) {}
    open fun onUserLeft(channel: GroupChannel, user: RoomMember) {}
    open fun onTypingStatusUpdated(channel: GroupChannel) {}
    open fun onReadStatusUpdated(channel: GroupChannel) {}
    open fun onDeliveryStatusUpdated(channel: GroupChannel) {}
    open fun onPollUpdated(channel: GroupChannel, event: poll.PollUpdateEvent) {}
    open fun onPollVoted(channel: GroupChannel, event: poll.PollVoteEvent) {}
}
