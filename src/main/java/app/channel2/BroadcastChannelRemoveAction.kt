/*
 * Forwards the channel to the handler's onChannelUpdate callback and passes nothing else.
 */
package app.channel2

import channel.BaseChannel
import handler.ChannelHandler

internal fun BroadcastChannelRemoveAction(
    channel: BaseChannel,
    handler: ChannelHandler,
) {
    handler.onChannelUpdate(channel)
}
