/*
 * Passes the channel and message unchanged to the handler's onMessage callback.
 */
package app.channel2

import channel.BaseChannel
import handler.ChannelHandler
import app.alert.BaseMessage

internal fun BroadcastMessageAction(
    channel: BaseChannel,
    message: BaseMessage,
    handler: ChannelHandler,
) {
    handler.onMessage(channel, message)
}
