package app.channel2

import channel.BaseChannel
import app.handler.GroupChannelHandler
import channel.GroupChannel

/**
 * Has the same effect as BroadcastChannelUpdate: each handler gets onChannelChanged with the
 * mapped channel.
 */
internal class BroadcastChannelRefresh(private val channel: BaseChannel) :
    (GroupChannelHandler) -> Unit {
    override fun invoke(broadcastGroupChannel: GroupChannelHandler) {
        broadcastGroupChannel.onChannelChanged(
            GroupChannel::class.java.cast(
                channel
            )
        )
    }
}
