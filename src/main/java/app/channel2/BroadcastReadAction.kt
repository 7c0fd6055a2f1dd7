/*
 * Passes the channel and message unchanged to the handler's onMessageDelivery callback.
 */
package app.channel2

import channel.BaseChannel
import handler.ChannelHandler
import app.alert.BaseMessage

internal fun BroadcastReadAction(
    channel: BaseChannel,
    message: BaseMessage,
    handler: ChannelHandler,
) {
    handler.onMessageDelivery(channel, message)
}
