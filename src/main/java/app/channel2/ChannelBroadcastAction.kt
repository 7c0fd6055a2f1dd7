/*
 * Tells a group channel handler the held channel changed; non-GroupChannel channels make the cast
 * throw.
 */
package app.channel2

import channel.BaseChannel
import channel.GroupChannel
import group.channel.handler.GroupChannelHandler

class ChannelBroadcastAction(val channel: BaseChannel) : (GroupChannelHandler) -> Unit {
    override fun invoke(handler: GroupChannelHandler) {
        handler.onChannelChanged(channel as GroupChannel)
    }
}
