/*
 * Binds a channel and a map of metadata updates so that invoking it on a ChannelHandler passes
 * both to broadcastMetadataUpdate.
 */
package app.channel2

import channel.BaseChannel
import channel.ChannelHandler

internal class MetadataUpdateBroadcast(
  private val channel: BaseChannel,
  private val metadataUpdates: Map<String, String>
) : Function1<ChannelHandler, Unit> {
  override operator fun invoke(handler: ChannelHandler) {
    handler.broadcastMetadataUpdate(channel, metadataUpdates)
  }
}
