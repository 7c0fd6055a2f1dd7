/*
 * Each invocation maps the stored channel through AnswerMapper.asGroupChannel and passes it to
 * onChannelChanged; unlike its private twin, the channel stays publicly readable.
 */
package app.channel2

import channel.BaseChannel
import app.handler.GroupChannelHandler
import app.mapping.AnswerMapper

internal class BroadcastChannelUpdate(val channel: BaseChannel) :
    (GroupChannelHandler) -> Unit {
    override fun invoke(broadcastGroupChannel: GroupChannelHandler) {
        broadcastGroupChannel.onChannelChanged(
            AnswerMapper.asGroupChannel(
                channel
            )
        )
    }
}
