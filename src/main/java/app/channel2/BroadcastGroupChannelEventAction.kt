/*
 * Casts the channel to GroupChannel, which throws for other channel types, then forwards the poll
 * update to onPollUpdate.
 */
package app.channel2

import channel.BaseChannel
import channel.GroupChannel
import handler.GroupChannelHandler
import poll.PollUpdateEvent

internal fun BroadcastGroupChannelEventAction(
    channel: BaseChannel,
    event: PollUpdateEvent,
    handler: GroupChannelHandler,
) {
    handler.onPollUpdate(
        channel as GroupChannel,
        event
    )
}
