/*
 * Binds a channel and a member list so that invoking it on a ChannelHandler passes both to
 * broadcastMembers.
 */
package app.channel2

import channel.BaseChannel
import channel.ChannelHandler

internal class MembersBroadcast(
  private val channel: BaseChannel,
  private val members: List<String>
) : Function1<ChannelHandler, Unit> {
  override operator fun invoke(handler: ChannelHandler) {
    handler.broadcastMembers(channel, members)
  }
}
