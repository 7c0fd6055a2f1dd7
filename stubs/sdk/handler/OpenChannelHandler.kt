// Stand-in for the chat SDK's open channel event handler (not in the copy): ChannelHandler plus the events
// only open channels have.
package handler

import app.room.member.User2
import channel.OpenChannel

abstract class OpenChannelHandler : ChannelHandler() {
    open fun onUserEntered(channel: OpenChannel, user: User2) {}
    open fun onUserExited(channel: OpenChannel, user: User2) {}
    open fun onChannelParticipantCountChanged(openChannels: List<OpenChannel>) {}
}
