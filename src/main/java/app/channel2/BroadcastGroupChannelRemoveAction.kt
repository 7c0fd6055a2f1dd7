/*
 * Casts the channel to GroupChannel, which throws ClassCastException for any other type, and
 * reports it through onGroupChannelRemoved.
 */
package app.channel2

import channel.BaseChannel
import channel.GroupChannel
import handler.GroupChannelHandler

internal fun BroadcastGroupChannelRemoveAction(
    channel: BaseChannel,
    handler: GroupChannelHandler,
) {
    handler.onGroupChannelRemoved(channel as GroupChannel)
}
