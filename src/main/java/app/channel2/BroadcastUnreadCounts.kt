/*
 * Wraps a channel and its count map as a callback that hands both to each handler's
 * onUnreadCounts.
 */
package app.channel2

import channel.BaseChannel
import handler.ChannelHandler

internal class BroadcastUnreadCounts(
    private val channel: BaseChannel,
    private val counts: Map<String, Int>
) : kotlin.jvm.functions.Function1<ChannelHandler, kotlin.Unit> {
    override fun invoke(channelHandler: ChannelHandler) {
        channelHandler.onUnreadCounts(channel, counts)
    }
}
