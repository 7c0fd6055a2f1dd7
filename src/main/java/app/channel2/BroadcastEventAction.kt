/*
 * Passes the channel and message straight through to the handler's onMessageEvent.
 */
package app.channel2

import channel.BaseChannel
import handler.ChannelHandler
import app.alert.BaseMessage

internal fun BroadcastEventAction(
    channel: BaseChannel,
    message: BaseMessage,
    handler: ChannelHandler,
) {
    handler.onMessageEvent(channel, message)
}
