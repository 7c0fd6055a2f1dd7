/*
 * Callable that hands its channel, cast to GroupChannel, to a GroupChannelHandler; a non-group
 * channel throws ClassCastException.
 */
package app.channel2

import channel.BaseChannel
import channel.GroupChannel
import handlers.GroupChannelHandler

internal class GroupChannelBroadcast2(private val channel: BaseChannel) : (GroupChannelHandler) -> kotlin.Unit {
    override fun invoke(it: GroupChannelHandler) {
        it.onGroupChannelEvent(channel as GroupChannel)
    }

}
