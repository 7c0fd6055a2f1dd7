/*
 * Reports the channel to the handler through onChannelUpdate, with no extra data.
 */
package app.channel2

import channel.BaseChannel
import handler.ChannelHandler

internal fun BroadcastClearAction(
    channel: BaseChannel,
    handler: ChannelHandler,
) {
    handler.onChannelUpdate(channel)
}
