package app.channel;

import app.alert.BaseMessage;
import app.checks.NullChecks;
import app.listeners.UpsertResultListener;
import app.mapping.AnswerMapper;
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
        NullChecks.checkParameter(messageCollection, "this$0");
        NullChecks.checkParameter(upserted, "$upsertedMessage");
        OrderedMessageSet orderedMessageSet = messageCollection.messageSet;
        boolean contains;
        // Membership is read under the set's own lock so it is not checked while the set is being
        // changed.
        synchronized (orderedMessageSet) {
            contains = orderedMessageSet.messages.contains(upserted);
        }
        // If present, the latest timestamp advances and a sent event is dispatched; otherwise the
        // original message is reported as deleted.
        if (contains) {
            messageCollection.latestTsTracker.update(upserted.createdAt);
            MessageCollection.dispatchSuccessfulResends(CollectionEvent.EVENT_MESSAGE_SENT, messageCollection, AnswerMapper.toList(upserted));
            return;
        }
        messageCollection.handleMessagesDeleted(CollectionEvent.EVENT_MESSAGE_SENT, AnswerMapper.toList(original));
    }

    public UpsertedMessageCallback(MessageCollection messageCollection, BaseMessage upsertedMessage, BaseMessage message) {
        this.collection = messageCollection;
        this.upsertedMessage = upsertedMessage;
        this.message = message;
    }
}
