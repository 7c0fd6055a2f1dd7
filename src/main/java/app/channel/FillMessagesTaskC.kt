/*
 * Callable that ignores its argument and dispatches the captured messages for the stored
 * collection as a MESSAGE_FILL local-created event.
 */
package app.channel

import app.alert.BaseMessage

class FillMessagesTaskC(
        val collection: MessageCollection,
        val messages: List<BaseMessage>
) : (MessageCollection) -> Unit {
    override operator fun invoke(messageCollection: MessageCollection) {
        MessageCollection.dispatchLocalCreated(
                CollectionEvent.MESSAGE_FILL,
                collection,
                messages
        )
    }
}
