/*
 * Callback that tells a GroupChannelHandler that one member received an invitation to the stored
 * channel.
 */
package app.channel2

import channel.BaseChannel
import channel.GroupChannel
import app.handler.GroupChannelHandler
import app.room.member.RoomMember

internal class BroadcastInvitation(private val channel: BaseChannel, private val invitation: RoomMember) : (GroupChannelHandler) -> Unit {
    override fun invoke(broadcastGroupChannel: GroupChannelHandler) {
        // The cast throws ClassCastException when the channel is not a GroupChannel.
        broadcastGroupChannel.onUserReceivedInvitation(channel as GroupChannel, invitation)
    }
}
