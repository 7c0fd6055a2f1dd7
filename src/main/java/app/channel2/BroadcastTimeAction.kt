/*
 * Forwards the channel and the time value to the handler's onTimeEvent.
 */
package app.channel2

import channel.BaseChannel
import handler.ChannelHandler

internal fun BroadcastTimeAction(
    channel: BaseChannel,
    time: Long,
    handler: ChannelHandler,
) {
    handler.onTimeEvent(channel, time)
}
