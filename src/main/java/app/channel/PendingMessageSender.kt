/*
 * Finishes a batch send for an optional SentHandler, using a shared error slot and a shared
 * pending batch. With no error, the handler gets the batch's upserted sent messages. Any resent
 * messages are then dispatched as EVENT_MESSAGE_SENT on the collection given to the constructor.
 * The error itself never reaches the handler.
 */
package app.channel

import errors.ChatException
import java.util.concurrent.atomic.AtomicReference
import handler.SentHandler

internal class PendingMessageSender(
    private val errorRef: AtomicReference<ChatException?>,
    private val collection: MessageCollection,
    private val handler: SentHandler?,
    private val pendingRef: AtomicReference<MessageCollection.MessageBatch>
) : Function1<MessageCollection, Unit> {

    override fun invoke(dc: MessageCollection) {
        val error = errorRef.get()
        if (error == null) {
            handler?.onSent(pendingRef.get().upsertToSentMessages)
            val messages = pendingRef.get().resentMessages
            if (messages.isNotEmpty()) {
                MessageCollection.dispatchLocalResent(CollectionEvent.EVENT_MESSAGE_SENT, collection, messages)
            }
            return
        }
        // With an error, the handler is called with null instead of a list.
        handler?.onSent(null)
    }
}
