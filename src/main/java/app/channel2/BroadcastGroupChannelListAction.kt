/*
 * Hands the whole list of group channels to onGroupChannelsListed in one call.
 */
package app.channel2

import channel.GroupChannel
import handler.GroupChannelHandler

internal fun BroadcastGroupChannelListAction(
    channels: List<GroupChannel>,
    handler: GroupChannelHandler,
) {
    handler.onGroupChannelsListed(channels)
}
