/*
 * Wraps a channel as a callback that casts it to GroupChannel and passes it to each handler's
 * onGroupChannel.
 */
package app.channel2

import channel.BaseChannel
import channel.GroupChannel
import handler.GroupChannelHandler

internal class GroupChannelBroadcast(
    private val channel: BaseChannel
) : kotlin.jvm.functions.Function1<GroupChannelHandler, kotlin.Unit> {
    override fun invoke(ch: GroupChannelHandler) {
        ch.onGroupChannel(
            channel as GroupChannel
        )
    }
}
