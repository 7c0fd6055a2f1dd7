package app.channel

import event.MessageKey
import handlers.MessageTaskCallback
import app.alert.BaseMessage

class ResendMessagesAction(
    val source: CollectionEvent,
    val collection: MessageCollection,
    val messages: List<BaseMessage>
) : (MessageTaskCallback) -> Unit {
    /**
     * The context carries the first message's sending status, so messages must not be empty.
     */
    override operator fun invoke(messageTaskCallback: MessageTaskCallback) {
        messageTaskCallback.resendMessages(
            MessageKey(this.source, messages[0].sendingStatus),
            collection.channel,
            messages
        )
    }
}
