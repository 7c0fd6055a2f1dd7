/*
 * Delivers the message and its channel to the handler's onMessageEvent callback unchanged.
 */
package app.channel2

import channel.BaseChannel
import handler.ChannelHandler
import app.alert.BaseMessage

internal fun BroadcastDeliveryAction(
    channel: BaseChannel,
    message: BaseMessage,
    handler: ChannelHandler,
) {
    handler.onMessageEvent(channel, message)
}
