/*
 * Callback that notifies a GroupChannelHandler once per invitation, in list order, all for the
 * same channel.
 */
package app.channel2

import channel.BaseChannel
import channel.GroupChannel
import app.handler.GroupChannelHandler
import app.room.member.RoomMember

internal class BroadcastInvitationsToChannel(
    private val channel: BaseChannel,
    private val invitations: List<RoomMember>
) : (GroupChannelHandler) -> Unit {
    override fun invoke(broadcastGroupChannel: GroupChannelHandler) {
        for (invitation in invitations) {
            // An empty list makes no calls, and a channel that is not a GroupChannel throws on the
            // first cast.
            broadcastGroupChannel.onUsersReceivedInvitation(channel as GroupChannel, invitation)
        }
    }
}
