/*
 * Finishes a batch send by reading an error slot and a pending batch shared with the code that
 * filled them. If no error was recorded, the optional SendCallback gets the upserted sent messages
 * first. Then, when the batch holds resent messages, an EVENT_MESSAGE_SENT dispatch runs on the
 * constructor's collection. If an error was recorded, the callback gets only the error, and no
 * event is dispatched.
 */
package app.channel

import errors.ChatException
import java.util.concurrent.atomic.AtomicReference
import handler.SendCallback

internal class ErrorAwareMessageSender(
    private val errorRef: AtomicReference<ChatException?>,
    private val collection: MessageCollection,
    private val callback: SendCallback?,
    private val pendingRef: AtomicReference<MessageCollection.MessageBatch>
) : Function1<MessageCollection, Unit> {

    override fun invoke(dc: MessageCollection) {
        val error = errorRef.get()
        if (error == null) {
            callback?.onResult(pendingRef.get().upsertToSentMessages, null)
            val messages = pendingRef.get().resentMessages
            // An empty resent list produces no event, so a batch of brand-new messages dispatches
            // nothing here.
            if (messages.isNotEmpty()) {
                MessageCollection.dispatchLocalResent(CollectionEvent.EVENT_MESSAGE_SENT, collection, messages)
            }
            return
        }
        callback?.onResult(null, error)
    }
}
