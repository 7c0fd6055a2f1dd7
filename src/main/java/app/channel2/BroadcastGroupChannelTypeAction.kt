/*
 * Casts the channel to GroupChannel, which throws for other channel types, then forwards the poll
 * vote event to onPollVote.
 */
package app.channel2

import channel.BaseChannel
import channel.GroupChannel
import handler.GroupChannelHandler
import poll.PollVoteEvent

internal fun BroadcastGroupChannelTypeAction(
    channel: BaseChannel,
    event: PollVoteEvent,
    handler: GroupChannelHandler,
) {
    handler.onPollVote(channel as GroupChannel, event)
}
