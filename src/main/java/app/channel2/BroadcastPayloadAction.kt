/*
 * Forwards the channel and user payload unchanged to the handler's onUserEvent callback.
 */
package app.channel2

import channel.BaseChannel
import handler.ChannelHandler
import user.User

internal fun BroadcastPayloadAction(
    channel: BaseChannel,
    payload: User,
    handler: ChannelHandler,
) {
    handler.onUserEvent(channel, payload)
}
