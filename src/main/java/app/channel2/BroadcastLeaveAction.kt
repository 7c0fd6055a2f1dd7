/*
 * Reports the channel through the handler's onChannelUpdate and passes no other data.
 */
package app.channel2

import channel.BaseChannel
import handler.ChannelHandler

internal fun BroadcastLeaveAction(
    channel: BaseChannel,
    handler: ChannelHandler,
) {
    handler.onChannelUpdate(channel)
}
