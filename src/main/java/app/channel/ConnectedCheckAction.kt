/*
 * Callable that ignores its argument and, only while the stored collection is active, passes its
 * handler and CollectionDisposer to ResponseUtils.callWith.
 */
package app.channel

import responses.ResponseUtils

class ConnectedCheckAction(
        val collection: MessageCollection
) : (MessageCollection) -> Unit {
    override operator fun invoke(messageCollection: MessageCollection) {
        if (!collection.isActive) {
            return
        }
        ResponseUtils.callWith(collection.handler,
            CollectionDisposer
        )
    }
}
