/*
 * Forwards the channel and message, unchanged, to onMessageEvent on the given handler.
 */
package app.channel2

import channel.BaseChannel
import handler.ChannelHandler
import app.alert.BaseMessage

internal fun BroadcastEventUpdateAction(
    channel: BaseChannel,
    message: BaseMessage,
    handler: ChannelHandler,
) {
    handler.onMessageEvent(channel, message)
}
