package app.channel2

import channel.OpenChannel
import handler.OpenChannelHandler

internal fun BroadcastOpenChannelListAction(
    openChannels: List<OpenChannel>,
    handler: OpenChannelHandler,
) {
    // Nothing is forwarded to the handler for this event.
}
