/*
 * Binds a channel and a sender, and invoking it reports a user event for that sender; the channel
 * must be a GroupChannel or the cast throws.
 */
package app.channel2

import channel.BaseChannel
import channel.GroupChannel
import app.room.member.RoomMember
import app.room.member.User2
import handler.GroupChannelHandler

class BroadcastGroupChannelLambda(
    private val channel: BaseChannel,
    user: User2,
    private val sender: RoomMember
) : Function1<GroupChannelHandler, Unit> {

    override fun invoke(broadcastGroupChannel: GroupChannelHandler) {
        broadcastGroupChannel.onUserEvent(channel as GroupChannel, sender)
    }
}
