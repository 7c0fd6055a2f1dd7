/*
 * Packs a type code and three untyped arguments into a Runnable whose run method picks one job by
 * that code. Type 0 forwards an upstream-discarded event to a media listener, type 4 initializes a
 * message collection, type 5 hands a command to an event callback, and the remaining codes upsert
 * a pending message into a channel cache. The arguments are cast inside run, so a caller must
 * supply them in the order and types the chosen branch expects, or run fails with
 * ClassCastException. Unless its config short-circuits it, the type 4 branch runs two phases on
 * the calling thread: a cache load, then an API load. Each phase ends by dispatching a result
 * task, and the collection's state moves to INITIALIZED_CACHE and then INITIALIZED.
 */
package app.media.events;

import responses.ResponseFilter;
import responses.ResponseUtils;

/* (cut earlier; kept from the first commit as a note)
import android.content.Intent;

import ap.CollectionUtils;
*/
import app.alert.BaseMessage;
import app.results.MessageLoadResult;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

/* (cut earlier; kept from the first commit as a note)
import app.chat3.RunnableTask;
import kj.Dispatcher;
import kj.Scheduler;
*/
import channel.BaseChannel;
import app.channel.CacheInitTask;
import app.channel.CacheMode;
import app.channel.InitStep;
import app.channel.InitializationState;
import app.channel.MessageCollection;
import app.channel.PendingMessageSender;
import errors.ChatException;
import kotlin.jvm.internal.Intrinsics;
import pl.PendingCallback;
import app.listeners2.CountDownAction;
import app.listeners2.EventCallback;
import app.logging.Logger;
import message.sync.ChannelFactory;
import message.sync.MessageChunk;
import message.sync.MessageRepository;
import message.sync.OrderedMessageSet;
import protocol.Command;
import com.google.android.exoplayer2.source.MediaLoadData;

public final class DispatchRunnable implements Runnable {
    /**
     * The meaning of these fields depends on type, and each branch casts them in its own order.
     * They are stored without checks, so any of them may be null until a branch checks or
     * dereferences it.
     */
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final int type;

    public DispatchRunnable(int type, Object arg1, Object arg2, Object arg3) {
        this.type = type;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final void run() {
        // Any type outside 0, 4 and 5 lands in default, which treats the arguments as channel factory,
        // channel and pending message.
        switch (this.type) {
            case 0:
                // arg1 is the dispatcher that posted this runnable and supplies the window index
                // and period id; arg2 is the listener and arg3 the load data.
                // notifyUpstreamDiscarded builds one of these for each registered listener.
                MediaSourceEventListener.EventDispatcher eventDispatcher = (MediaSourceEventListener.EventDispatcher) this.arg1;
                ((MediaSourceEventListener) this.arg2).onUpstreamDiscarded(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId, (MediaLoadData) this.arg3);
                return;
            /* (cut earlier; kept from the first commit as a note)
            case 1:
                ((LegacyHandler) this.arg1).getClass();
                throw null;
            case 2:
                Dispatcher dispatcher = (Dispatcher) this.arg1;
                Runnable runnable = (Runnable) this.arg2;
                Scheduler.Callback callback = (Scheduler.Callback) this.arg3;
                // The task is not run here. It is wrapped with the callback and handed to the
                // dispatcher's executor, so it runs on that executor's thread.
                dispatcher.executor.execute(new RunnableTask(14, runnable, callback));
                return;
            case 3:
                ReplyOpenTracker replyOpenTracker = (ReplyOpenTracker) this.arg1;
                Intent intent = (Intent) this.arg2;
                TaskCompletionSource obj = (TaskCompletionSource) this.arg3;
                int i = ReplyOpenTracker.mode;
                replyOpenTracker.getClass();
                // The finally completes the task source with null even if handleIntent throws, so
                // waiters are always released. The exception still leaves run.
                try {
                    replyOpenTracker.handleIntent(intent);
                    return;
                } finally {
                    obj.setResult(null);
                }
            */
            case 4:
                // Layout for type 4: arg1 is the collection, arg2 the callback and arg3 the cache
                // mode. Only the collection and the mode are null-checked, each throwing with the
                // given parameter name; the callback is passed on unchecked.
                MessageCollection messageCollection = (MessageCollection) this.arg1;
                Intrinsics.checkNotNullParameter(messageCollection, "this$0");
                PendingCallback pendingCallback = (PendingCallback) this.arg2;
                CacheMode cacheMode = (CacheMode) this.arg3;
                Intrinsics.checkNotNullParameter(cacheMode, "$initPolicy");
                // When the collection's config answers true here, the callback only receives
                // InitStep, and neither the cache nor the API is read.
                if (messageCollection.getConfig().initializeCache()) {
                    ResponseUtils.dispatch(pendingCallback, InitStep.INSTANCE);
                } else {
                    // hasPrevious starts true, and hasNext starts true unless startTs is
                    // Long.MAX_VALUE. For example, a start of 0 gives hasNext true, while a start
                    // of Long.MAX_VALUE gives false. A successful API phase recomputes both, but
                    // after an API failure these starting values remain.
                    messageCollection.hasPrevious = true;
                    boolean z = false;
                    final long startTs = messageCollection.getStartTs();
                    if (startTs != Long.MAX_VALUE) {
                        z = true;
                    }
                    messageCollection.hasNext = z;
                    OrderedMessageSet messageSet = messageCollection.messageSet;
                    // The set is cleared under its own lock, the same lock taken for the later
                    // clear and snapshot, so it is empty before any cached message is added.
                    synchronized (messageSet) {
                        messageSet.messages.clear();
                    }
                    // Collects a failure from the cache phase; it is handed to CacheInitTask
                    // rather than thrown.
                    final AtomicReference<Exception> atomicReference = new AtomicReference<>();
                    try {
                        // The throw is caught just below, so a disposed collection is reported
                        // through CacheInitTask and does not stop the API phase from starting.
                        if (messageCollection.isDisposed()) {
                            throw new ChatException("Collection has been disposed.", 800600);
                        }
                        MessageRepository messageRepository = messageCollection.messageRepository;
                        messageRepository.getClass();
                        Logger.devFormatted(">> MessageRepository::loadPreviousAndNextFromCache()");
                        List<BaseMessage> cachedList = messageRepository.loadMessagesFromCache(startTs, messageRepository.getChannel(), messageRepository.getParams());
                        Logger.devFormatted("initialize::cachedList size: " + cachedList.size());
                        messageCollection.messageSet.addAll(cachedList);
                    } catch (Exception e) {
                        Logger.warnException(e);
                        atomicReference.set(e);
                    } finally {
                        // The finally sets the state and dispatches CacheInitTask whether the
                        // cache load succeeded or not. Because the catch swallows the exception,
                        // control continues to the API phase in both cases.
                        messageCollection.setState(InitializationState.INITIALIZED_CACHE);
                        ResponseUtils.dispatch(messageCollection, new CacheInitTask(atomicReference, messageCollection, pendingCallback));
                    }
                    // batchReference stays empty if the API phase fails before the batch is built,
                    // and atomicReference2 stays empty on success. PendingMessageSender receives
                    // both either way.
                    final AtomicReference<MessageCollection.MessageBatch> batchReference = new AtomicReference<>();
                    final AtomicReference<ChatException> atomicReference2 = new AtomicReference<>();
                    try {
                        // A disposal seen here is caught by the general catch below rather than by
                        // a dedicated handler, so it is rewrapped with code 0 like any API
                        // failure.
                        if (messageCollection.isDisposed()) {
                            throw new ChatException("Collection has been disposed.", 800600);
                        }
                        MessageRepository messageRepository = messageCollection.messageRepository;
                        messageRepository.getClass();
                        Logger.devFormatted(">> MessageRepository::loadPreviousAndNextWithoutCache()");
                        MessageLoadResult loadResult = messageRepository.loadMessagesWithoutCache(startTs, messageRepository.getChannel(), messageRepository.getParams());
                        Logger.devFormatted("initialize::apiList size: " + ((List) loadResult.messages).size() + ", policy: " + cacheMode);
                        // Only CACHE_AND_REPLACE_BY_API drops the cached messages before the API
                        // messages go in, then falls through to break. Every other mode keeps the
                        // cached messages and adds the API ones to them.
                        switch (cacheMode) {
                            case CACHE_AND_REPLACE_BY_API:
                                messageSet = messageCollection.messageSet;
                                synchronized (messageSet) {
                                    messageSet.messages.clear();
                                }
                            default:
                                break;
                        }
                        // The batch holds what mergeMessages builds from two inputs: the result of
                        // adding the API messages to the set, and the updated list. It also holds
                        // the succeeded entries extracted from updated.
                        ArrayList merged = MessageCollection.mergeMessages(messageCollection.messageSet.addAndGetNew((List) loadResult.messages), (List) loadResult.updated);
                        batchReference.set(new MessageCollection.MessageBatch(merged, ResponseFilter.extractSucceeded(loadResult.updated)));
                        int i2 = messageCollection.messageSet.size();
                        Logger.devFormatted("params size: [" + messageCollection.collectionParams.previousResultSize + "," + messageCollection.collectionParams.nextResultSize + "]");
                        Logger.devFormatted("count before/after: [" + messageCollection.messageSet.getCountBefore(startTs) + " / " + messageCollection.messageSet.getCountAfter(startTs) + "]");
                        // A direction counts as having more only if the set is non-empty and holds
                        // at least a full page on that side of startTs. With previousResultSize
                        // 20, 20 messages before startTs give hasPrevious true, and 19 give false.
                        boolean z2 = i2 > 0 && messageCollection.messageSet.getCountBefore(startTs) >= messageCollection.collectionParams.previousResultSize;
                        messageCollection.hasPrevious = z2;
                        // Same rule for newer messages, measured against nextResultSize.
                        messageCollection.hasNext = i2 > 0 && messageCollection.messageSet.getCountAfter(startTs) >= messageCollection.collectionParams.nextResultSize;
                        Logger.devFormatted("++ hasPrevious=" + messageCollection.hasPrevious + ", hasNext=" + messageCollection.hasNext);
                        if (!messageCollection.hasNext) {
                            // Fill up with cached messages newer than the latest one loaded so far
                            BaseMessage latest = messageCollection.messageSet.getLast();
                            // An empty set yields 0 as the end timestamp for the cache lookup.
                            long latestTs = latest != null ? latest.createdAt : 0L;
                            ArrayList nextList = messageCollection.messageRepository.loadNextFromCacheByEnd(latestTs);
                            ArrayList added = messageCollection.messageSet.addAndGetNew(nextList);
                            if (!added.isEmpty()) {
                                // batchReference was set above, so get() is non-null here, and the
                                // cached additions join the batch that PendingMessageSender
                                // receives.
                                batchReference.get().getMessages().addAll(added);
                            }
                            Logger.devFormatted("-- list size = " + added.size());
                            // The size is refreshed so that a set left empty by the API phase but
                            // filled here still updates the trackers below. hasNext is not
                            // recomputed after this fill.
                            i2 = messageCollection.messageSet.size();
                        }
                        // The trackers take the createdAt of the set's first and last messages;
                        // with an empty set they are left untouched.
                        if (i2 != 0) {
                            BaseMessage oldest = messageCollection.messageSet.getFirst();
                            if (oldest != null) {
                                messageCollection.oldestTsTracker.updateOldest(oldest.createdAt);
                            }
                            BaseMessage newest = messageCollection.messageSet.getLast();
                            if (newest != null) {
                                messageCollection.latestTsTracker.update(newest.createdAt);
                            }
                        }
                    } catch (Exception e2) {
                        Logger.devFormatted("Failed from api: " + e2.getMessage());
                        // On API failure, the trackers move only when the set already holds
                        // messages, for instance from the cache phase. With an empty set, only the
                        // error is recorded.
                        if (messageCollection.messageSet.size() > 0) {
                            messageSet = messageCollection.messageSet;
                            List snapshot;
                            synchronized (messageSet) {
                                // The messages are copied under the set's lock, so containsRange
                                // checks a stable list.
                                snapshot = new ArrayList<BaseMessage>(messageSet.messages);
                            }
                            MessageChunk messageChunk = messageCollection.getChannel().getMessageChunk();
                            // If the channel's message chunk covers the snapshot, both trackers
                            // are stretched to the set's ends, exactly as on success.
                            boolean expand = messageChunk != null && messageChunk.containsRange(snapshot);
                            if (expand) {
                                Logger.devFormatted("expanding syncedTs");
                                BaseMessage oldest = messageCollection.messageSet.getFirst();
                                if (oldest != null) {
                                    messageCollection.oldestTsTracker.updateOldest(oldest.createdAt);
                                }
                                BaseMessage newest = messageCollection.messageSet.getLast();
                                if (newest != null) {
                                    messageCollection.latestTsTracker.update(newest.createdAt);
                                }
                            } else {
                                // Otherwise the start decides. At Long.MAX_VALUE both trackers
                                // move to the newest message's createdAt, at 0 both move to the
                                // oldest's, and any other start leaves them unchanged.
                                long sp = messageCollection.getStartTs();
                                if (sp == Long.MAX_VALUE) {
                                    StringBuilder builder = new StringBuilder().append("setting syncedTs to latest message[");
                                    BaseMessage latestMessage = messageCollection.messageSet.getLast();
                                    Logger.devFormatted(builder.append(latestMessage == null ? null : Long.valueOf(latestMessage.createdAt)).append("]. (sp=Long.MAX_VALUE)").toString());
                                    BaseMessage latestMessage2 = messageCollection.messageSet.getLast();
                                    if (latestMessage2 != null) {
                                        messageCollection.latestTsTracker.update(latestMessage2.createdAt);
                                        messageCollection.oldestTsTracker.updateOldest(latestMessage2.createdAt);
                                    }
                                } else if (sp == 0L) {
                                    StringBuilder builder = new StringBuilder().append("setting syncedTs to oldest message[");
                                    BaseMessage oldestMessage = messageCollection.messageSet.getFirst();
                                    Logger.devFormatted(builder.append(oldestMessage == null ? null : Long.valueOf(oldestMessage.createdAt)).append("]. (sp=0)").toString());
                                    BaseMessage oldestMessage2 = messageCollection.messageSet.getFirst();
                                    if (oldestMessage2 != null) {
                                        messageCollection.latestTsTracker.update(oldestMessage2.createdAt);
                                        messageCollection.oldestTsTracker.updateOldest(oldestMessage2.createdAt);
                                    }
                                }
                            }
                        }
                        // Any failure, including the disposal exception above, is rewrapped with
                        // code 0 and reaches the caller only through PendingMessageSender.
                        atomicReference2.set(new ChatException(e2, 0));
                    } finally {
                        // This runs after success or failure. The state becomes INITIALIZED,
                        // onInitialized runs, and only then is PendingMessageSender dispatched
                        // with the error and batch references.
                        messageCollection.setState(InitializationState.INITIALIZED);
                        messageCollection.onInitialized();
                        ResponseUtils.dispatch(messageCollection, new PendingMessageSender(atomicReference2, messageCollection, pendingCallback, batchReference));
                    }
                }
                return;
            case 5: {
                // Layout for type 5: arg1 is a map entry whose key is the EventCallback, arg2 the
                // command and arg3 a latch. The latch is wrapped in a CountDownAction and passed
                // with the command to onEvent2; the entry's value is not used.
                Map.Entry entry = (Map.Entry) this.arg1;
                Command command = (Command) this.arg2;
                CountDownLatch countDownLatch = (CountDownLatch) this.arg3;
                ((EventCallback) entry.getKey()).onEvent2(command, new CountDownAction(countDownLatch));
                return;
            }
            default:
                // Layout for the default branch: arg1 is the channel factory, arg2 the channel and
                // arg3 the pending message, each null-checked. The message is upserted on its own,
                // as a one-element list, into the cache of the factory's channel manager.
                ChannelFactory channelFactory = (ChannelFactory) this.arg1;
                Intrinsics.checkNotNullParameter(channelFactory, "this$0");
                BaseChannel baseChannel = (BaseChannel) this.arg2;
                Intrinsics.checkNotNullParameter(baseChannel, "$channel");
                BaseMessage baseMessage = (BaseMessage) this.arg3;
                Intrinsics.checkNotNullParameter(baseMessage, "$pendingMessage");
                channelFactory.getChannelManager().getChannelCache().upsertMessages(baseChannel, Collections.singletonList(baseMessage), true);
        }
    }
}
