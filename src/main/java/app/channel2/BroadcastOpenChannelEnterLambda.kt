package app.channel2

import mapper.AnswerMapper
import channel.BaseChannel
import handler.OpenChannelHandler

/**
 * Each invocation forwards the channel to AnswerMapper.onOpenChannelEntered.
 */
class BroadcastOpenChannelEnterLambda(val channel: BaseChannel) : Function1<OpenChannelHandler, Unit> {
    override fun invoke(broadcastOpenChannel: OpenChannelHandler) {
        AnswerMapper.onOpenChannelEntered(channel)
    }
}
