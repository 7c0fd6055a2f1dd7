/*
 * Finishes a batch send from two shared references: an error slot and a pending batch. With no
 * error, the optional SendCallback first gets the batch's upserted sent messages. Then, if any
 * messages were resent, EVENT_MESSAGE_SENT is dispatched for them on the collection given to the
 * constructor. With an error, the callback gets null plus the error, and no event is dispatched.
 */
package app.channel

import errors.ChatException
import java.util.concurrent.atomic.AtomicReference
import handler.SendCallback

class MessageSendCallback(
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
            if (messages.isNotEmpty()) {
                MessageCollection.dispatchLocalResent(CollectionEvent.EVENT_MESSAGE_SENT, collection, messages)
            }
            return
        }
        callback?.onResult(null, error)
    }
}
