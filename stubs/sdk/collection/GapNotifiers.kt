// The chat SDK's message collection follow-ups of a gap check (not in the copy): what the collection's handler
// is told after messages were filled in around a gap (added, then turned from pending into sent), or that the
// gap is too big to fill (the screen starts over).
package collection

import app.alert.BaseMessage
import app.channel.CollectionEvent
import app.channel.MessageCollection
import responses.ResponseUtils

/** Messages of a page loaded around the starting point, told as added. */
class ChangesNotifier(private val collection: MessageCollection, private val messages: List<BaseMessage>) : (MessageCollection) -> Unit {
    override fun invoke(target: MessageCollection) = MessageCollection.dispatchLocalCreated(CollectionEvent.MESSAGE_FILL, collection, messages)
}

/** Messages of that page a stored page turned into sent ones, told as updated. */
class UpdatesNotifier(private val collection: MessageCollection, private val messages: List<BaseMessage>) : (MessageCollection) -> Unit {
    override fun invoke(target: MessageCollection) = MessageCollection.dispatchLocalResent(CollectionEvent.EVENT_MESSAGE_SENT, collection, messages)
}

/** Messages filled in on both sides of a gap, told as added. */
class GapChangesNotifier(private val collection: MessageCollection, private val messages: List<BaseMessage>) : (MessageCollection) -> Unit {
    override fun invoke(target: MessageCollection) = MessageCollection.dispatchLocalCreated(CollectionEvent.MESSAGE_FILL, collection, messages)
}

/** Gap messages a stored page turned into sent ones, told as updated. */
class GapUpdatesNotifier(private val collection: MessageCollection, private val messages: List<BaseMessage>) : (MessageCollection) -> Unit {
    override fun invoke(target: MessageCollection) = MessageCollection.dispatchLocalResent(CollectionEvent.EVENT_MESSAGE_SENT, collection, messages)
}

/** The gap is too big to fill: the handler starts over. */
class HugeGapNotifier(private val collection: MessageCollection) : (MessageCollection) -> Unit {
    override fun invoke(target: MessageCollection) = ResponseUtils.dispatch(collection.handler) { it.onHugeGapDetected() }
}
