/*
 * Callable that ignores its argument and reports the stored collection's own channel URL as
 * deleted, tagged CHANNEL_CHANGELOG.
 */
package app.channel

class ChangelogRequestAction(
    val collection: MessageCollection
) : (MessageCollection) -> Unit {
    override operator fun invoke(messageCollection: MessageCollection) {
        collection.handleChannelDeleted(
          CollectionEvent.CHANNEL_CHANGELOG, collection.channel.url
        )
    }
}
