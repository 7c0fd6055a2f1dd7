package app.channel2

import channel.BaseChannel
import app.handler.GroupChannelHandler
import channel.GroupChannel

/**
 * Passes the channel to every handler through onChannelChanged after mapping it with
 * AnswerMapper.asGroupChannel.
 */
internal class BroadcastChannelUpdate(val channel: BaseChannel) :
    (GroupChannelHandler) -> Unit {
    override fun invoke(broadcastGroupChannel: GroupChannelHandler) {
        broadcastGroupChannel.onChannelChanged(
            GroupChannel::class.java.cast(
                channel
            )
        )
    }
}
