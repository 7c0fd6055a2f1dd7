/*
 * Invoking it passes the bound user to an open-channel handler's onUserEvent; the bound channel
 * must be an OpenChannel, or the cast throws.
 */
package app.channel2

import app.room.member.User2
import channel.BaseChannel
import channel.OpenChannel
import handler.OpenChannelHandler

class BroadcastOpenChannelUserLambda(
    private val channel: BaseChannel,
    private val user: User2
) : Function1<OpenChannelHandler, Unit> {

    override fun invoke(broadcastOpenChannel: OpenChannelHandler) {
        val openChannel = channel as OpenChannel
        broadcastOpenChannel.onUserEvent(openChannel, user)
    }
}
