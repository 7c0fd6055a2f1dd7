/*
 * Casts the channel to GroupChannel, which throws ClassCastException for any other type, then
 * reports it through onGroupChannelDeleted.
 */
package app.channel2

import channel.BaseChannel
import channel.GroupChannel
import handler.GroupChannelHandler

internal fun BroadcastGroupChannelDeleteAction(
    groupChannel: BaseChannel,
    handler: GroupChannelHandler,
) {
    handler.onGroupChannelDeleted(groupChannel as GroupChannel)
}
