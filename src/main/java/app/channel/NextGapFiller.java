/*
 * Fills the gap of messages after a known point in a message collection by paging the repository,
 * merging the pages into the collection's message set and posting new and sent messages back to
 * the collection. Each pass optionally fetches up to 100 messages after the current timestamp,
 * then, when the load-more check fails, fetches one page of nextResultSize from the last timestamp
 * or from targetTs. The current timestamp then moves to the last timestamp of the merged messages,
 * which feeds the next pass. Any exception is only logged, which also leaves isLoadingFlag unset.
 */
package app.channel;

import app.alert.BaseMessage;
import kotlin.jvm.internal.Intrinsics;
import app.logging.Logger;
import app.params.MessageListParams;
import app.results.MessageLoadResult;
import app.util.JsonErrorMessages;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import message.sync.MessageRepository;
import responses.ResponseFilter;
import responses.ResponseUtils;

public final class NextGapFiller implements Runnable {
    public final boolean fillFromStartTs;
    public final MessageCollection collection;
    public final long startTs;
    public final long targetTs;

    @Override
    public final void run() {
        long fetchFromTs;
        boolean shouldLoadMore;
        // startTs is copied into a local so passes advance it without changing the field; running
        // this again starts from the constructed value.
        long startTs = this.startTs;
        boolean fillFromStartTs = this.fillFromStartTs;
        MessageCollection collection = this.collection;
        long targetTs = this.targetTs;
        Intrinsics.checkNotNullParameter(collection, "this$0");
        try {
            // Repeats while the load-more check holds; otherwise one more page is fetched and the loop ends.
            do {
                List messages = new ArrayList();
                List removedMessages = new ArrayList();
                // Without fillFromStartTs every pass starts with an empty list, so only the page
                // fetch below can supply messages.
                if (fillFromStartTs) {
                    MessageRepository messageRepository = collection.messageRepository;
                    Logger.devFormatted(Intrinsics.stringPlus("fillNextGap, startTs=", startTs));
                    Logger.devFormatted(">> MessageRepository::loadNextWithoutCache()");
                    MessageLoadResult startResult = messageRepository.loadNext3(100, true, startTs, false);
                    Logger.devFormatted(">> MessageCollection::fillNextGap(). fillNextGap fromCache: " + startResult.fromCache + ", size: " + startResult.messages.size());
                    messages.addAll(MessageCollection.removeSucceededMessages(startResult.messages, startResult.removed));
                    removedMessages.addAll(startResult.removed);
                }
                shouldLoadMore = MessageCollection.LoadMoreChecker.shouldLoadMore2(messages, targetTs);
                if (!shouldLoadMore) {
                    // With no messages yet the page is fetched from targetTs; otherwise from the
                    // timestamp JsonErrorMessages.getLastTimestamp returns for them.
                    if (messages.isEmpty()) {
                        fetchFromTs = targetTs;
                    } else {
                        fetchFromTs = JsonErrorMessages.getLastTimestamp(messages);
                    }
                    MessageRepository messageRepository = collection.messageRepository;
                    int nextResultSize = collection.collectionParams.nextResultSize;
                    Logger.devFormatted(">> MessageRepository::loadNextWithoutCache()");
                    MessageLoadResult pageResult = messageRepository.loadNext3(nextResultSize, true, fetchFromTs, false);
                    Logger.devFormatted(">> MessageCollection::fillNextGap(). loadNextWithoutCache fromCache: " + pageResult.fromCache + ", size: " + pageResult.messages.size());
                    List page = pageResult.messages;
                    removedMessages.addAll(pageResult.removed);
                    if (!page.isEmpty()) {
                        messages.addAll(page);
                        // Re-sorting with the set's comparator keeps the merged list in the
                        // collection's order before it is added.
                        Collections.sort(messages, collection.messageSet.comparator);
                    }
                    int size = MessageListParams.countMismatched(fetchFromTs, page);
                    // hasNext can only be cleared here, never set: with nextResultSize 40, a count
                    // of 25 turns it false and it stays false for later passes.
                    if (collection.hasNext) {
                        collection.hasNext = size >= collection.collectionParams.nextResultSize;
                    }
                }
                // The timestamp taken from the merged messages becomes the start of the next pass
                // and is recorded in latestTsTracker.
                startTs = JsonErrorMessages.getLastTimestamp(messages);
                collection.latestTsTracker.update(startTs);
                // Only what addAndGetNew returns, filtered against removedMessages, is posted to
                // the collection; nothing is posted when that is empty.
                List removeSucceededMessages = MessageCollection.removeSucceededMessages(collection.messageSet.addAndGetNew(messages), removedMessages);
                if (!removeSucceededMessages.isEmpty()) {
                    ResponseUtils.post(collection, new FillMessagesTaskB(collection, removeSucceededMessages));
                }
                List<BaseMessage> extractSucceeded = ResponseFilter.extractSucceeded(removedMessages);
                if (!extractSucceeded.isEmpty()) {
                    ResponseUtils.post(collection, new SentMessageEventB(collection, extractSucceeded));
                }
            } while (shouldLoadMore);
            collection.isLoadingFlag.set(true);
        } catch (Exception e) {
            Logger.devThrowable(e);
        }
    }

    public NextGapFiller(long startTs, boolean fillFromStartTs, MessageCollection messageCollection, long targetTs) {
        this.startTs = startTs;
        this.fillFromStartTs = fillFromStartTs;
        this.collection = messageCollection;
        this.targetTs = targetTs;
    }
}
