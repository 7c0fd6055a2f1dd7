/*
 * Reports the channel and user payload to the handler through onUserRemoved.
 */
package app.channel2

import channel.BaseChannel
import handler.ChannelHandler
import user.User

internal fun BroadcastPayloadUpdateAction(
    channel: BaseChannel,
    payload: User,
    handler: ChannelHandler,
) {
    handler.onUserRemoved(channel, payload)
}
