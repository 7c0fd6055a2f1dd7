package app.chat3;

import app.databinding.ChatDetailBinding2;
import app.connection.ConnectionStateManager;
/* (cut earlier; kept from the first commit as a note)
import core.CollectionUtils;
import responses.MetaDataStore;
import responses.ResponseUtils;
import responses.Timestamp;
import decoder.DecoderCounters;
import drm.DrmEventListener;
import drm.DrmSessionManager;
*/
import errors.ChatException;
/* (cut earlier; kept from the first commit as a note)
import fonts.FontResources;
import formats.Format;
import functions.Function1;
*/
import handlers.CompletionCallback;
import kotlin.jvm.internal.Intrinsics;

/** Runnable whose work is chosen by {@code kind}; {@code target} and {@code payload} are what that work acts on. */
public final class RunnableTask implements Runnable {
    public final int kind;
    public final Object target;
    public final Object payload;
    /* (cut earlier; kept from the first commit as a note)

    /**
     * Each kind casts target and payload to its own types. A task built with the wrong pair fails
     * with a ClassCastException when it runs.
     */
    /*
    @Override
    public final void run() {
        int kind = this.kind;
        boolean previousAvailable = true;
        Long oldestMessageId = null;
        switch (kind) {
            case 0:
                ChatDetailBinding chatBinding = (ChatDetailBinding) this.target;
                String displayedTextLength = (String) this.payload;
                Intrinsics.checkNotNullParameter(chatBinding, "$this_bindEvent");
                Intrinsics.checkNotNullParameter(displayedTextLength, "$displayedTextLength");
                chatBinding.textLengthView.setText(displayedTextLength);
                return;
            case 1:
                InputMethodManager imm = (InputMethodManager) this.target;
                SoftInputController controller = (SoftInputController) this.payload;
                Intrinsics.checkNotNullParameter(imm, "$imm");
                Intrinsics.checkNotNullParameter(controller, "this$0");
                imm.showSoftInput(controller.view, 0);
                return;
            case 2:
                ((FontResources.FontCallback) this.target).onFontRetrieved((Typeface) this.payload);
                return;
            case 3:
                Violation violation = (Violation) this.target;
                String tag = (String) this.payload;
                FragmentStrictMode.Policy policy = FragmentStrictMode.defaultPolicy;
                Intrinsics.checkNotNullParameter(violation, "$violation");
                Log.e("FragmentStrictMode", "Policy violation with PENALTY_DEATH in " + tag, violation);
                // The violation is logged first and then rethrown, so the running thread dies with
                // it.
                throw violation;
            case 4:
                ListHolder presentManager = (ListHolder) this.target;
                presentManager.getClass();
                new ArrayList(0);
                throw null;
            case 5:
                JobService jobService = (JobInfoSchedulerService) this.target;
                JobParameters jobParameters = (JobParameters) this.payload;
                int jobServiceField = JobInfoSchedulerService.r;
                jobService.jobFinished(jobParameters, false);
                return;
            case 6:
                AudioEventListener.EventDispatcher audioDispatcher = (AudioEventListener.EventDispatcher) this.target;
                Exception audioError = (Exception) this.payload;
                AudioEventListener audioListener = audioDispatcher.listener;
                int sdkInt = Util.SDK_INT;
                audioListener.onAudioError(audioError);
                return;
            case 7:
                DrmSessionManager.PreacquiredSession holder = (DrmSessionManager.PreacquiredSession) this.target;
                Format format = (Format) this.payload;
                DrmSessionManager manager = holder.owner;
                // The session is acquired only while the manager is still prepared and the holder
                // has not been released. Otherwise the task does nothing.
                if (manager.prepareCount != 0 && !holder.released) {
                    Looper looper = manager.playbackLooper;
                    looper.getClass();
                    holder.session = manager.acquireSession(looper, holder.eventDispatcher, format, false);
                    holder.owner.preacquiredSessions.add(holder);
                    return;
                }
                return;
            case 8:
                DrmEventListener.EventDispatcher drmDispatcher = (DrmEventListener.EventDispatcher) this.target;
                ((DrmEventListener) this.payload).onDrmEvent(drmDispatcher.windowIndex, drmDispatcher.mediaPeriodId);
                return;
            case 9:
                ((EventCallback) this.target).getClass();
                throw null;
            case 10:
                VideoEventListener.EventDispatcher holder2 = (VideoEventListener.EventDispatcher) this.target;
                DecoderCounters counters = (DecoderCounters) this.payload;
                holder2.getClass();
                synchronized (counters) {
                }
                VideoEventListener videoListener = holder2.listener;
                int sdkInt2 = Util.SDK_INT;
                videoListener.onVideoDisabled(counters);
                return;
            case 11:
                VideoEventListener.EventDispatcher videoDispatcher = (VideoEventListener.EventDispatcher) this.target;
                VideoSize videoSize = (VideoSize) this.payload;
                VideoEventListener videoListener2 = videoDispatcher.listener;
                int sdkInt3 = Util.SDK_INT;
                videoListener2.onVideoSizeChanged(videoSize);
                return;
            case 12:
                VideoEventListener.EventDispatcher videoDispatcher2 = (VideoEventListener.EventDispatcher) this.target;
                Exception videoError = (Exception) this.payload;
                VideoEventListener videoListener3 = videoDispatcher2.listener;
                int sdkInt4 = Util.SDK_INT;
                videoListener3.onVideoCodecError(videoError);
                return;
            case 13:
                OptionalProvider holder3 = (OptionalProvider) this.target;
                Provider provider = (Provider) this.payload;
                Object emptyProvider = OptionalProvider.EMPTY_PROVIDER;
                // A provider can be supplied only once. The delegate changes from EMPTY_PROVIDER
                // to the real provider under the holder's lock.
                if (holder3.delegate == emptyProvider) {
                    Deferred.DeferredHandler sender;
                    synchronized (holder3) {
                        sender = holder3.handler;
                        holder3.handler = null;
                        holder3.delegate = provider;
                    }
                    // The handler is taken and cleared inside the lock but called outside it, so
                    // its callback does not run while the lock is held.
                    sender.handle(provider);
                    return;
                }
                throw new IllegalStateException("provide() can be called only once.");
            case 14:
                Runnable task = (Runnable) this.target;
                DelegatingFuture.Completer completer = (DelegatingFuture.Completer) this.payload;
                try {
                    task.run();
                    return;
                } catch (Exception e) {
                    ((FutureCompleter) completer).owner.setException(e);
                    throw e;
                }
            case 15:
                FirebaseMessaging messaging = (FirebaseMessaging) this.target;
                TaskCompletionSource result = (TaskCompletionSource) this.payload;
                com.google.firebase.messaging.a_2 sharedState = FirebaseMessaging.n;
                messaging.getClass();
                try {
                    result.setResult(messaging.a());
                    return;
                } catch (Exception e) {
                    // Failures complete the task exceptionally instead of propagating from run().
                    result.setException(e);
                    return;
                }
            case 16:
                ResultProducer holder4 = (ResultProducer) this.target;
                TaskCompletionSource result2 = (TaskCompletionSource) this.payload;
                holder4.getClass();
                try {
                    result2.setResult(holder4.produce());
                    return;
                } catch (Exception e) {
                    // As above, failures go to the task and not to the caller of run().
                    result2.setException(e);
                    return;
                }
            case 17:
                MessageCollection handler = (MessageCollection) this.target;
                MessagesHandler completionHandler = (MessagesHandler) this.payload;
                Intrinsics.checkNotNullParameter(handler, "this$0");
                // Exactly one of these is set before the callback runs: the error on failure, or
                // the batch on success or when there is nothing to load.
                AtomicReference<ChatException> atomicReference = new AtomicReference<>();
                AtomicReference<MessageBatch> atomicReference2 = new AtomicReference<>();
                try {
                    try {
                        handler.ensureActive();
                        if (handler.canLoadPrevious()) {
                            BaseMessage oldestMessage = handler.messageSet.getOldest();
                            // An empty message set uses Long.MAX_VALUE, so it always counts as
                            // having no gap.
                            boolean hasNoGap = (oldestMessage == null ? Long.MAX_VALUE : oldestMessage.createdAt) >= handler.oldestTsTracker.get();
                            Long ts = oldestMessage == null ? null : oldestMessage.createdAt;
                            if (ts == null) {
                                // With no oldest message, paging starts from the collection's
                                // start timestamp.
                                ts = handler.startTs;
                            }
                            StringBuilder append = new StringBuilder().append(">> MessageCollection::loadPrevious(). oldestMessage: ");
                            if (oldestMessage != null) {
                                oldestMessageId = Long.valueOf(oldestMessage.messageId);
                            }
                            Logger.devFormatted(append.append(oldestMessageId).append(", hasNoGap: ").append(hasNoGap).append(", ts: ").append(ts.longValue()).toString());
                            MessageRepository repository = handler.messageRepository;
                            Logger.devFormatted(">> MessageRepository::loadPrevious()");
                            MessageLoadResult result3 = repository.loadMessages(repository.channelRef.channel, false, ts.longValue(), true);
                            boolean fromCache = result3.fromCache;
                            int messageCount = CollectionParams.countMismatched(ts.longValue(), (List) result3.messages);
                            Logger.devFormatted(">> MessageCollection::loadPrevious(). params size: " + handler.collectionParams.limit + ", count : " + messageCount);
                            // A short page means the history is exhausted. For example, with a
                            // limit of 30 and 12 messages, hasPrevious becomes false.
                            handler.hasPrevious = messageCount < handler.collectionParams.limit ? false : previousAvailable;
                            Logger.devFormatted(">> MessageCollection::loadPrevious(). fromCache: " + fromCache + ", messages: " + ((List) result3.messages).size() + ", messageCount: " + messageCount + ", hasPrevious: " + handler.hasPrevious);
                            // Local messages that now appear among the loaded ones are dropped,
                            // and only the rest are kept as resendable.
                            ArrayList resendableMessages = MessageCollection.removeSucceededMessages(handler.messageSet.addAll((List) result3.messages), (List) result3.localMessages);
                            atomicReference2.set(new MessageBatch(resendableMessages, CollectionUtils.summarize((List) result3.localMessages)));
                            if (handler.messageSet.size() != 0) {
                                Logger.devFormatted("fromCache=" + fromCache + ", hasNoGap=" + hasNoGap);
                                // The tracker moves only for server results with no gap, so cached
                                // or gapped data never advances the known-contiguous boundary.
                                if (!(fromCache || !hasNoGap)) {
                                    Timestamp timestamp = handler.oldestTsTracker;
                                    BaseMessage oldest = handler.messageSet.getOldest();
                                    Intrinsics.checkNotNull(oldest);
                                    timestamp.set(oldest.createdAt);
                                }
                            }
                        } else {
                            // When no earlier messages can be loaded, an empty batch is still
                            // delivered, so the caller always gets a callback.
                            atomicReference2.set(new MessageBatch(0));
                        }
                    } catch (Exception e) {
                        atomicReference.set(new ChatException(e, 0));
                    }
                    return;
                } finally {
                    // Runs on success, failure and the early return alike, so the completion
                    // handler is always notified on the callback thread.
                    ResponseUtils.runOnCallbackThread(handler, new MessageSendCallback(atomicReference, handler, completionHandler, atomicReference2));
                }
            case 18:
                ChannelSyncManager syncManager = (ChannelSyncManager) this.target;
                GroupChannelListQuery query = (GroupChannelListQuery) this.payload;
                Intrinsics.checkNotNullParameter(syncManager, "this$0");
                Intrinsics.checkNotNullParameter(query, "$query");
                // A finished sync only clears its running marker and fetches nothing.
                if (syncManager.isSyncDone()) {
                    Logger.debug("-- return (channel sync already done)");
                    syncManager.runningSyncs.remove(query.order);
                } else {
                    try {
                        while (query.hasNext) {
                            ArrayList list;
                            try {
                                list = query.nextBlocking2(true);
                            } catch (ChatException syncError) {
                                // Only code 400111 is recovered from. Any other ChatException ends
                                // the loop and is logged below.
                                if (syncError.code != 400111) {
                                    throw syncError;
                                }
                                // reset the stored token and restart the sync from the beginning
                                ChannelSyncManager.saveToken(query.order, "");
                                query.nextToken = "";
                                query.hasNext = true;
                                continue;
                            }
                            Logger.devFormatted("__ [" + query.order + "] sync result size=" + list.size());
                            if (!list.isEmpty()) {
                                syncManager.channelCache.upsertChannels(list, true);
                                syncManager.onChannelsSynced(query.order, list, null);
                                // The token is saved only after a non-empty page has been stored,
                                // so a restart resumes after the last stored channels.
                                ChannelSyncManager.saveToken(query.order, query.nextToken);
                            }
                        }
                        // This is reached only when paging finishes without an exception.
                        syncManager.onSyncFinished(query.order);
                    } catch (Exception e) {
                        Logger.devThrowable(e);
                    } finally {
                        // The marker is always cleared, so a later sync for the same order can
                        // start again.
                        syncManager.runningSyncs.remove(query.order);
                    }
                }
                return;
            case 19:
                ConnectionStateManager connectionManager = (ConnectionStateManager) this.target;
                CompletionCallback callback = (CompletionCallback) this.payload;
                Intrinsics.checkNotNullParameter(connectionManager, "this$0");
                // Connect and error handling are delegated to whichever state object is current
                // when the task runs.
                connectionManager.currentState.get().handleConnect(connectionManager, callback);
                return;
            case 20:
                ConnectionStateManager connectionManager2 = (ConnectionStateManager) this.target;
                ChatException error = (ChatException) this.payload;
                Intrinsics.checkNotNullParameter(connectionManager2, "this$0");
                Intrinsics.checkNotNullParameter(error, "$e");
                connectionManager2.currentState.get().handleError(connectionManager2, error);
                return;
            case 21:
                Function1 block = (Function1) this.target;
                Object value = this.payload;
                Lazy lazy = ResponseUtils.lazyHandler;
                Intrinsics.checkNotNullParameter(block, "$block");
                block.invoke(value);
                return;
            default:
                MetaDataStore metaDataStore = (MetaDataStore) this.target;
                Object keyToRemove = this.payload;
                Intrinsics.checkNotNullParameter(metaDataStore, "this$0");
                synchronized (metaDataStore.lock) {
                    MetaDataStore.Entry cacheOpt = (MetaDataStore.Entry) metaDataStore.entries.get(keyToRemove);
                    // Only a stale entry is removed. An entry that was refreshed after this task
                    // was scheduled is kept.
                    if ((cacheOpt instanceof MetaDataStore.Entry.Stale) && cacheOpt != null) {
                        metaDataStore.entries.remove(keyToRemove);
                    }
                    Unit unit = Unit.INSTANCE;
                }
                return;
        }
    }
    */

    public RunnableTask(int kind, Object target, Object payload) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    /**
     * Each kind casts target and payload to its own types. A task built with the wrong pair fails
     * with a ClassCastException when it runs.
     */
    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                ChatDetailBinding2 chatBinding = (ChatDetailBinding2) this.target;
                String displayedTextLength = (String) this.payload;
                Intrinsics.checkNotNullParameter(chatBinding, "$this_bindEvent");
                Intrinsics.checkNotNullParameter(displayedTextLength, "$displayedTextLength");
                chatBinding.primaryText.setText(displayedTextLength);
                return;
            case 19: {
                ConnectionStateManager connectionManager = (ConnectionStateManager) this.target;
                CompletionCallback callback = (CompletionCallback) this.payload;
                // Disconnecting is delegated to whichever state object is current when the task
                // runs.
                connectionManager.getCurrentState().get().disconnect2(connectionManager, callback);
                return;
            }
            default: {
                ConnectionStateManager connectionManager2 = (ConnectionStateManager) this.target;
                ChatException error = (ChatException) this.payload;
                connectionManager2.getCurrentState().get().onWebSocketFailed2(connectionManager2, error);
                return;
            }
        }
    }
}
