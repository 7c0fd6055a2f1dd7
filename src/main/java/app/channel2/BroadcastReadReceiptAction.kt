/*
 * Forwards the channel and message, as given, to onMessageDelivery on the handler.
 */
package app.channel2

import channel.BaseChannel
import handler.ChannelHandler
import app.alert.BaseMessage

internal fun BroadcastReadReceiptAction(
    channel: BaseChannel,
    message: BaseMessage,
    handler: ChannelHandler,
) {
    handler.onMessageDelivery(channel, message)
}
