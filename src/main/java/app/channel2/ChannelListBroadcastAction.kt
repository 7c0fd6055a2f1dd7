/*
 * Tells a group channel handler the held channel's members changed, passing the member list; user
 * is not kept, and non-GroupChannel channels make the cast throw.
 */
package app.channel2

import channel.BaseChannel
import channel.GroupChannel
import app.room.member.RoomMember
import app.room.member.User2
import group.channel.handler.GroupChannelHandler

class ChannelListBroadcastAction(val channel: BaseChannel, user: User2, messages: ArrayList<RoomMember>) : (GroupChannelHandler) -> Unit {
    val messages: List<RoomMember> = messages

    override fun invoke(handler: GroupChannelHandler) {
        handler.onMembersChanged(channel as GroupChannel, messages)
    }
}
