/*
 * Callable that ignores its argument and passes the captured messages to dispatchLocalResent with
 * EVENT_MESSAGE_SENT for the stored collection.
 */
package app.channel

import app.alert.BaseMessage

class SentMessageEventC(
        val collection: MessageCollection,
        val messages: List<BaseMessage>
) : (MessageCollection) -> Unit {
    override operator fun invoke(messageCollection: MessageCollection) {
        MessageCollection.dispatchLocalResent(
                CollectionEvent.EVENT_MESSAGE_SENT,
                collection,
                messages
        )
    }
}
