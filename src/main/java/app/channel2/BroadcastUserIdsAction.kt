/*
 * Passes the channel and the list of user IDs, as given, to handleUserIds.
 */
package app.channel2

import channel.BaseChannel
import handler.ChannelHandler

internal fun BroadcastUserIdsAction(
    channel: BaseChannel,
    userIds: List<String>,
    handler: ChannelHandler,
) {
    handler.handleUserIds(channel, userIds)
}
