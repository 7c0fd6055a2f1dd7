/*
 * Notifies the handler through onChannelLeft that the given channel was left.
 */
package app.channel2

import channel.BaseChannel
import handler.ChannelHandler

internal fun BroadcastChannelAction(
    channel: BaseChannel,
    handler: ChannelHandler,
) {
    handler.onChannelLeft(channel)
}
