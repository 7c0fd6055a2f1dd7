/*
 * Callable that ignores its argument, wraps the one captured message in a list and dispatches it
 * for the stored collection as LOCAL_MESSAGE_PENDING_CREATED.
 */
package app.channel

import app.alert.BaseMessage

class PendingMessageCreatedAction(
        val collection: MessageCollection,
        val message: BaseMessage
) : (MessageCollection) -> Unit {
    override operator fun invoke(messageCollection: MessageCollection) {
        MessageCollection.dispatchLocalCreated(
                CollectionEvent.LOCAL_MESSAGE_PENDING_CREATED,
                collection,
                listOf(message)
        )
    }
}
