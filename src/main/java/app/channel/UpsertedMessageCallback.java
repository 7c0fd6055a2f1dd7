/*
 * Handles the result of upserting a message into a message collection by checking whether the
 * upserted copy is present in the collection's ordered message set. If it is, the latest-timestamp
 * tracker is advanced to its creation time and it is dispatched as a sent message; if not, the
 * original message is reported as deleted under the same sent event. The list and error passed in
 * are not read.
 */
package app.channel;

import app.alert.BaseMessage;
import kotlin.jvm.internal.Intrinsics;
import app.listeners.UpsertResultListener;
import java.util.Collections;
import errors.ChatException;
import java.util.List;
import message.sync.OrderedMessageSet;

public final class UpsertedMessageCallback implements UpsertResultListener {
    public final MessageCollection collection;
    public final BaseMessage upsertedMessage;
    public final BaseMessage message;

    @Override
    public final void onResult(List list, ChatException chatException) {
        MessageCollection messageCollection = this.collection;
        BaseMessage upserted = this.upsertedMessage;
        BaseMessage original = this.message;
        Intrinsics.checkNotNullParameter(messageCollection, "this$0");
        Intrinsics.checkNotNullParameter(upserted, "$upsertedMessage");
        OrderedMessageSet orderedMessageSet = messageCollection.messageSet;
        boolean contains;
        // The contains check holds the set's monitor; only that read is locked, and the branch
        // below acts on its result after the lock is released.
        synchronized (orderedMessageSet) {
            contains = orderedMessageSet.messages.contains(upserted);
        }
        if (contains) {
            messageCollection.latestTsTracker.update(upserted.createdAt);
            MessageCollection.dispatchSuccessfulResends(CollectionEvent.EVENT_MESSAGE_SENT, messageCollection, Collections.singletonList(upserted));
            return;
        }
        messageCollection.handleMessagesDeleted(CollectionEvent.EVENT_MESSAGE_SENT, Collections.singletonList(original));
    }

    public UpsertedMessageCallback(MessageCollection messageCollection, BaseMessage upsertedMessage, BaseMessage message) {
        this.collection = messageCollection;
        this.upsertedMessage = upsertedMessage;
        this.message = message;
    }
}
