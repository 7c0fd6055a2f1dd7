package app.channel2

import channel.BaseChannel
import handler.GroupChannelHandler

internal fun BroadcastGroupChannelCheckAction(
    channel: BaseChannel,
    time: Long,
    handler: GroupChannelHandler,
) {
    // Nothing is forwarded to the handler for this event.
}
