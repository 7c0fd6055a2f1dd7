/*
 * Hands the channel and the MethodMessage's handler field to the handler's onMethodMessage
 * callback.
 */
package app.channel2

import channel.BaseChannel
import app.command.MethodMessage
import handler.ChannelHandler

internal fun BroadcastDataEventAction(
    channel: BaseChannel,
    data: MethodMessage,
    handler: ChannelHandler,
) {
    handler.onMethodMessage(channel, data.handler)
}
