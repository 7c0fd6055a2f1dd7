/*
 * Binds a channel and a metadata map so that invoking it on a ChannelHandler passes both to
 * broadcastMetadataCreate.
 */
package app.channel2

import channel.BaseChannel
import channel.ChannelHandler

internal class MetadataCreateBroadcast(
  private val channel: BaseChannel,
  private val metadata: Map<String, String>
) : Function1<ChannelHandler, Unit> {
  override operator fun invoke(handler: ChannelHandler) {
    handler.broadcastMetadataCreate(channel, metadata)
  }
}
