/*
 * Wraps a channel as a callback that converts it with AnswerMapper.asGroupChannel and reports the
 * result to a GroupChannelHandler through onChannelChanged.
 */
package app.channel2

import channel.BaseChannel
import app.handler.GroupChannelHandler
import app.mapping.AnswerMapper

internal class BroadcastChannelRefresh(private val channel: BaseChannel) :
    (GroupChannelHandler) -> Unit {
    override fun invoke(broadcastGroupChannel: GroupChannelHandler) {
        broadcastGroupChannel.onChannelChanged(
            AnswerMapper.asGroupChannel(
                channel
            )
        )
    }
}
