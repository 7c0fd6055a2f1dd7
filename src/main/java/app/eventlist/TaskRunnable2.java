package app.eventlist;

import ai.raltelio.dearmate.view.common.WebviewActivity;
import ai.raltelio.dearmate.view.eventlist.EventListActivity;
import ai.raltelio.dearmate.view.integration.IntegrationGuideActivity;

import android.content.Intent;
import android.net.Uri;
/* (cut earlier; kept from the first commit as a note)
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.StrictMode;
import android.util.Log;
import android.view.Surface;
*/

import androidx.core.os.BundleKt;

import app.chatbot.model.EventBannerUiModel;

import kotlin.Pair;

import app.channel.MessageCollection;
import app.channel.MessageSendCallback;
import app.command.LoginResult;
import app.connection.ConnectionStateManager;
import app.results.MessageLoadResult;
import errors.ChatException;

import handler.LoadHandler;

import java.util.ArrayList;
import java.util.List;
/* (cut earlier; kept from the first commit as a note)
import java.util.Map;
import java.util.Random;
import java.util.concurrent.Callable;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
*/
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;

import app.logging.Logger;

import app.alert.BaseMessage;

import app.params.MessageListParams;

/* (cut earlier; kept from the first commit as a note)
import player.PlaybackInfo;
import player.PlayerImpl;
import player.PlayerInternal;
import player.PlaylistTimeline;
import player.Timeline;

import received.ReceivedCommand;

import report.CrashReport;

*/
import message.sync.MessageRepository;

import responses.ResponseFilter;
import responses.ResponseUtils;
import responses.Timestamp;

/** Runs one of several deferred actions, selected by {@code kind}, on {@code target} and {@code argument}. */
public final class TaskRunnable2 implements Runnable {
    /**
     * Selects the branch in run().
     */
    public final int kind;
    public final Object target;
    public final Object argument;

    /**
     * target and argument are cast in run() to the types the chosen kind expects, so a mismatch
     * fails with ClassCastException only when run() executes, not here.
     */
    public TaskRunnable2(int kind, Object target, Object argument) {
        this.kind = kind;
        this.target = target;
        this.argument = argument;
    }

    @Override
    public final void run() {
        // Each case ends in return or throw, so no case falls through into the next one.
        switch (this.kind) {
            case 0: {
                EventListActivity eventListActivity = (EventListActivity) this.target;
                EventBannerUiModel eventBannerUiModel = (EventBannerUiModel) this.argument;
                Intrinsics.checkNotNullParameter(eventListActivity, "this$0");
                Intrinsics.checkNotNullParameter(eventBannerUiModel, "$selectedEvent");
                EventListActivity.Companion companion = EventListActivity.Companion;
                // The banner's action code (EventCodes) picks the target: 1 in-app web view, 2
                // external handler, 3 in-app link. Anything else does nothing.
                switch (eventBannerUiModel.getActionType()) {
                    case 1:
                        String title = eventBannerUiModel.getTitle();
                        String url = Uri.parse(eventBannerUiModel.getUrl()).toString();
                        Intrinsics.checkNotNullExpressionValue(url, "parse(eventInfo.mStr_Url).toString()");
                        Intrinsics.checkNotNullParameter(title, "title");
                        // Opens the in-app web view with the banner title and the re-parsed url as
                        // extras named "title" and "url".
                        eventListActivity.startActivity(new Intent(eventListActivity, WebviewActivity.class).putExtras(BundleKt.bundleOf(new Pair<>("title", title), new Pair<>("url", url))));
                        return;
                    case 2:
                        // Hands the raw url to whatever the system resolves for ACTION_VIEW. If
                        // nothing handles it, the tap does nothing.
                        try {
                            eventListActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(eventBannerUiModel.getUrl())));
                        } catch (android.content.ActivityNotFoundException e) {
                        }
                        return;
                    case 3:
                        String link = eventBannerUiModel.getPath();
                        // A null link does nothing.
                        if (link != null) {
                            // Only the text before the first "/" decides the target.
                            String firstSegment = link.split("/")[0];
                            // Both recognised first segments open the same integration guide; any
                            // other segment is ignored.
                            if (Intrinsics.areEqual(firstSegment, "main_page")) {
                                IntegrationGuideActivity.Companion.start(eventListActivity);
                                return;
                            } else if (Intrinsics.areEqual(firstSegment, "kakaotalk_integration")) {
                                IntegrationGuideActivity.Companion.start(eventListActivity);
                                return;
                            } else {
                                return;
                            }
                        } else {
                            return;
                        }
                    default:
                        return;
                }
            }
            /* (cut earlier; kept from the first commit as a note)
            case 1: {
                PolicyHolder.Policy policy = (PolicyHolder.Policy) this.target;
                Violation violation = (Violation) this.argument;
                PolicyHolder.Policy defaultPolicy = PolicyHolder.instance;
                Intrinsics.checkNotNullParameter(policy, "$policy");
                Intrinsics.checkNotNullParameter(violation, "$violation");
                policy.getClass();
                throw null;
            }
            case 2: {
                f_2 queue = (f_2) this.target;
                Runnable runnable = (Runnable) this.argument;
                Intrinsics.checkNotNullParameter(queue, "this$0");
                Intrinsics.checkNotNullParameter(runnable, "$runnable");
                // a() runs only after the runnable is accepted. A refused offer surfaces as
                // IllegalStateException instead of dropping the runnable.
                if (queue.d.offer(runnable)) {
                    queue.a();
                    return;
                }
                throw new IllegalStateException("cannot enqueue any more runnables".toString());
            }
            case 3: {
                ProfileInstallerInitializer profileInstallerInitializer = (ProfileInstallerInitializer) this.target;
                Context context = (Context) this.argument;
                profileInstallerInitializer.getClass();
                // On API 28 and later the main-looper handler comes from the b_2 helper; older
                // versions use a plain Handler.
                Handler handler = Build.VERSION.SDK_INT >= 28 ? ProfileInstallerInitializer.b_2.a(Looper.getMainLooper()) : new Handler(Looper.getMainLooper());
                // Math.max(1000, 1) is always 1000, so nextInt gives 0 to 999 and the delay is
                // 5000 to 5999 ms, e.g. 5342 ms for 342.
                int nextInt = new Random().nextInt(Math.max(1000, 1));
                handler.postDelayed(new androidx.activity.b_2(context, 7), (long) (nextInt + 5000));
                return;
            }
            case 4: {
                PlayerImpl player = (PlayerImpl) this.target;
                PlayerInternal.PlaybackInfoUpdate update = (PlayerInternal.PlaybackInfoUpdate) this.argument;
                // Each update acknowledges operationAcks pending operations. The new playback info
                // is applied only once the count reaches zero; until then updates just carry
                // forward their discontinuity and play-when-ready reasons.
                int pendingAcks = player.pendingOperationAcks - update.operationAcks;
                player.pendingOperationAcks = pendingAcks;
                if (update.positionDiscontinuity) {
                    player.pendingDiscontinuityReason = update.discontinuityReason;
                    player.pendingDiscontinuity = true;
                }
                if (update.hasPlayWhenReadyChangeReason) {
                    player.pendingPlayWhenReadyChangeReason = update.playWhenReadyChangeReason;
                }
                if (pendingAcks == 0) {
                    Timeline timeline = update.playbackInfo.timeline;
                    // A timeline that turns empty resets the masking window to index -1 at
                    // position 0.
                    if (!player.playbackInfo.timeline.isEmpty() && timeline.isEmpty()) {
                        player.maskingWindowIndex = -1;
                        player.maskingWindowPositionMs = 0;
                    }
                    if (!timeline.isEmpty()) {
                        // Child timelines are assigned to media source holders by position, so
                        // both lists must have the same length, as checked on the next line.
                        List timelines = Arrays.asList(((PlaylistTimeline) timeline).childTimelines);
                        f2_2.t(timelines.size() == player.mediaSourceHolders.size());
                        for (int i = 0; i < timelines.size(); i++) {
                            ((PlayerImpl.MediaSourceHolder) player.mediaSourceHolders.get(i)).timeline = (Timeline) timelines.get(i);
                        }
                    }
                    boolean positionDiscontinuity = false;
                    long discontinuityStartPositionUs = -9223372036854775807L;
                    if (player.pendingDiscontinuity) {
                        // A pending flag alone is not enough: a discontinuity is reported only if
                        // the period changed or the start position differs from the current
                        // position.
                        if (!update.playbackInfo.periodId.equals(player.playbackInfo.periodId) || update.playbackInfo.discontinuityStartPositionUs != player.playbackInfo.positionUs) {
                            positionDiscontinuity = true;
                        }
                        if (positionDiscontinuity) {
                            // For an empty timeline or an ad period the start position is used as
                            // is. Otherwise it is shifted by the period's offset in its window,
                            // e.g. 2000000 µs into a period starting 10000000 µs into the window
                            // gives 12000000.
                            if (timeline.isEmpty() || update.playbackInfo.periodId.isAd()) {
                                discontinuityStartPositionUs = update.playbackInfo.discontinuityStartPositionUs;
                            } else {
                                PlaybackInfo playbackInfo = update.playbackInfo;
                                MediaPeriodId periodId = playbackInfo.periodId;
                                long startPositionUs = playbackInfo.discontinuityStartPositionUs;
                                // Fills player.period in place; its positionInWindowUs is read on
                                // the next line.
                                timeline.getPeriodByUid(periodId.periodUid, player.period);
                                discontinuityStartPositionUs = startPositionUs + player.period.positionInWindowUs;
                            }
                        }
                    }
                    // Cleared whether or not a discontinuity was reported.
                    player.pendingDiscontinuity = false;
                    player.updatePlaybackInfo(update.playbackInfo, 1, player.pendingPlayWhenReadyChangeReason, false, positionDiscontinuity, player.pendingDiscontinuityReason, discontinuityStartPositionUs, -1);
                    return;
                }
                return;
            }
            case 5:
                ((AudioEventListener.EventDispatcher) this.target).listener.onDecoderCounters((DecoderCounters) this.argument);
                return;
            case 6: {
                LoadingMediaPeriod mediaPeriod = (LoadingMediaPeriod) this.target;
                SeekMap seekMap = (SeekMap) this.argument;
                // With metadataHeaders set, an unseekable map replaces the given one, yet
                // durationUs and the seekable flag passed to the listener below still come from
                // the original seekMap.
                mediaPeriod.seekMap = mediaPeriod.metadataHeaders == null ? seekMap : new SeekMap.Unseekable(-9223372036854775807L);
                mediaPeriod.durationUs = seekMap.getDurationUs();
                boolean isLive = false;
                // Live only when the length is unknown and the duration equals
                // -9223372036854775807L.
                if (!mediaPeriod.isLengthKnown && seekMap.getDurationUs() == -9223372036854775807L) {
                    isLive = true;
                }
                mediaPeriod.isLive = isLive;
                mediaPeriod.dataType = isLive ? 7 : 1;
                ((LoadingMediaSource) mediaPeriod.listener).onSourceInfoRefreshed(seekMap.isSeekable(), mediaPeriod.isLive, mediaPeriod.durationUs);
                // finishPrepare runs only for the first seek map; later calls only refresh source
                // info.
                if (!mediaPeriod.prepared) {
                    mediaPeriod.finishPrepare();
                    return;
                }
                return;
            }
            case 7:
                ToStringFormatter.format(this.target);
                throw null;
            case 8:
                ((VideoEventListener.EventDispatcher) this.target).listener.onDecoderReleased((String) this.argument);
                return;
            case 9: {
                SphericalSurfaceView view = (SphericalSurfaceView) this.target;
                SurfaceTexture surfaceTexture = (SurfaceTexture) this.argument;
                SurfaceTexture oldSurfaceTexture = view.surfaceTexture;
                Surface oldSurface = view.surface;
                Surface surface = new Surface(surfaceTexture);
                view.surfaceTexture = surfaceTexture;
                view.surface = surface;
                // Listeners receive the new surface before the old texture and surface are
                // released.
                for (SphericalSurfaceView.VideoSurfaceListener listener : view.listeners) {
                    listener.onVideoSurfaceCreated(surface);
                }
                // Either old value is null on the first call and is then skipped.
                if (oldSurfaceTexture != null) {
                    oldSurfaceTexture.release();
                }
                if (oldSurface != null) {
                    oldSurface.release();
                    return;
                }
                return;
            }
            case 10: {
                Map.Entry entry = (Map.Entry) this.target;
                ((EventHandler) entry.getKey()).handle((Event) this.argument);
                return;
            }
            case 11: {
                ThreadConfig threadConfig = (ThreadConfig) this.target;
                Runnable runnable = (Runnable) this.argument;
                // Priority and StrictMode policy are set on the running thread before the task and
                // are not restored afterwards.
                android.os.Process.setThreadPriority(threadConfig.priority);
                StrictMode.ThreadPolicy threadPolicy = threadConfig.threadPolicy;
                // A null policy leaves the thread's current StrictMode policy unchanged.
                if (threadPolicy != null) {
                    StrictMode.setThreadPolicy(threadPolicy);
                }
                runnable.run();
                return;
            }
            case 12: {
                Callable callable = (Callable) this.target;
                TaskExecutor.Completion completion = (TaskExecutor.Completion) this.argument;
                // Exceptions from the callable become the completion's failure. Errors are not
                // caught.
                try {
                    Object result = callable.call();
                    TaskExecutor.Callback callback = (TaskExecutor.Callback) completion;
                    callback.owner.setResult(result);
                    return;
                } catch (Exception e) {
                    TaskExecutor.Callback callback = (TaskExecutor.Callback) completion;
                    callback.owner.setException(e);
                    return;
                }
            }
            case 13: {
                Runnable runnable = (Runnable) this.target;
                TaskExecutor.Completion completion = (TaskExecutor.Completion) this.argument;
                // Success reports nothing here; only an Exception reaches the completion.
                try {
                    runnable.run();
                } catch (Exception e) {
                    TaskExecutor.Callback callback = (TaskExecutor.Callback) completion;
                    callback.owner.setException(e);
                    return;
                }
                return;
            }
            case 14: {
                ReportSender reportSender = (ReportSender) this.target;
                CountDownLatch countDownLatch = (CountDownLatch) this.argument;
                reportSender.getClass();
                try {
                    Transport<CrashReport> transport = reportSender.transport;
                    Priority priority = Priority.HIGHEST;
                    // A forced upload at HIGHEST priority happens only for a TransportImpl.
                    // Otherwise a warning is logged if the tag allows level 5 (WARN).
                    if (transport instanceof TransportImpl) {
                        TransportContext transportContext = ((TransportImpl) transport).context.withPriority(priority);
                        TransportRuntime.getInstance().uploader.upload(transportContext, 1);
                    } else {
                        String tag = Logging.getTag("ForcedSender");
                        if (Log.isLoggable(tag, 5)) {
                            Log.w(tag, String.format("Expected instance of `TransportImpl`, got `%s`.", transport));
                        }
                    }
                } catch (SQLException unused) {
                }
                // Reached after the upload, after the warning or after a swallowed SQLException;
                // any other exception propagates before the countdown.
                countDownLatch.countDown();
                return;
            }
            */
            case 15: {
                MessageCollection collection = (MessageCollection) this.target;
                LoadHandler handler = (LoadHandler) this.argument;
                Intrinsics.checkNotNullParameter(collection, "this$0");
                // Outcome and error reach the dispatcher through these references. It is posted
                // exactly once, whether the load succeeds, catches an Exception or throws.
                AtomicReference<ChatException> errorRef = new AtomicReference<>();
                AtomicReference<MessageCollection.MessageBatch> resultRef = new AtomicReference<>();
                try {
                    if (collection.isDisposed()) {
                        throw new ChatException("Collection has been disposed.", 800600);
                    }
                    if (!collection.getConfig().initializeCache()) {
                        // Before initialisation a LoadResult(0) is posted without any repository
                        // call.
                        resultRef.set(new MessageCollection.MessageBatch());
                    } else {
                        BaseMessage latestMessage = collection.messageSet.getLast();
                        // There is no gap when the newest cached message is not newer than the
                        // last sync point. An empty cache also counts as no gap, via
                        // Long.MIN_VALUE.
                        boolean hasNoGap = (latestMessage == null ? Long.MIN_VALUE : latestMessage.createdAt) <= collection.latestTsTracker.get();
                        Long latestCreatedAt;
                        if (latestMessage == null) {
                            latestCreatedAt = null;
                        } else {
                            latestCreatedAt = latestMessage.createdAt;
                        }
                        long timestamp;
                        // Loading starts from the newest cached message, or from startingPoint
                        // when the cache is empty.
                        if (latestCreatedAt == null) {
                            timestamp = collection.getStartTs();
                        } else {
                            timestamp = latestCreatedAt;
                        }
                        Long latestMessageId = latestMessage != null ? Long.valueOf(latestMessage.messageId) : null;
                        Logger.debug(">> MessageCollection::loadNext(). latestMessage: " + latestMessageId
                                + ", hasNoGap: " + hasNoGap + ", ts: " + timestamp);
                        MessageRepository repository = collection.messageRepository;
                        Logger.debug(">> MessageRepository::loadNext()");
                        MessageLoadResult fetchResult = repository.loadNext(collection.collectionParams.nextResultSize, false, timestamp, true);
                        boolean fromCache = fetchResult.fromCache;
                        List messages = (List) fetchResult.messages;
                        int messageCount = MessageListParams.countMismatched(timestamp, messages);
                        Logger.debug(">> MessageCollection::loadNext(). params size: " + collection.collectionParams.nextResultSize
                                + ", count : " + messageCount);
                        // A full page means more may follow, e.g. limit 30 with 30 counted gives
                        // true and 29 gives false.
                        collection.hasNext = messageCount >= collection.collectionParams.nextResultSize;
                        Logger.debug(">> MessageCollection::loadNext(). fromCache: " + fromCache + ", messages: "
                                + ((List) fetchResult.messages).size() + ", messageCount: " + messageCount
                                + ", hasNext: " + collection.hasNext);
                        // Fetched messages pass the cache filter before being merged with the
                        // extras.
                        ArrayList merged = MessageCollection.mergeMessages(collection.messageSet.addAndGetNew(fetchResult.messages), fetchResult.upsertResults);
                        resultRef.set(new MessageCollection.MessageBatch(merged, ResponseFilter.extractSucceeded(fetchResult.upsertResults)));
                        // Follow-ups run only when the cache holds messages. The checkNotNull
                        // calls below rely on getLatest being non-null then.
                        if (collection.messageSet.size() != 0) {
                            // On the last page, messages created after the newest cached one are
                            // fetched, filtered and appended.
                            if (!collection.hasNext) {
                                MessageRepository nextRepository = collection.messageRepository;
                                BaseMessage latest = collection.messageSet.getLast();
                                Intrinsics.checkNotNull(latest);
                                ArrayList changed = nextRepository.loadNextFromCacheByEnd(latest.createdAt);
                                ArrayList filtered = collection.messageSet.addAndGetNew(changed);
                                if (!filtered.isEmpty()) {
                                    resultRef.get().getMessages().addAll(filtered);
                                }
                                Logger.debug("-- list size = " + filtered.size());
                            }
                            Logger.debug("fromCache=" + fromCache + ", hasNoGap=" + hasNoGap);
                            // The sync timestamp advances only for a network result with no gap,
                            // to the newest cached message's time.
                            if (!fromCache && hasNoGap) {
                                Timestamp syncTimestamp = collection.latestTsTracker;
                                BaseMessage latest = collection.messageSet.getLast();
                                Intrinsics.checkNotNull(latest);
                                syncTimestamp.set(latest.createdAt);
                            }
                        }
                    }
                } catch (Exception e) {
                    // Any Exception is wrapped with code 0; resultRef may still hold a result set
                    // before the failure.
                    errorRef.set(new ChatException(e, 0));
                } catch (Throwable th) {
                    ResponseUtils.post(collection, new MessageSendCallback(errorRef, collection, handler, resultRef));
                    throw th;
                }
                ResponseUtils.post(collection, new MessageSendCallback(errorRef, collection, handler, resultRef));
                return;
            }
            case 16: {
                ConnectionStateManager manager = (ConnectionStateManager) this.target;
                ChatException exception = (ChatException) this.argument;
                // Delivered to whichever state the manager holds when this runs.
                manager.getCurrentState().get().onSessionError2(manager, exception);
                return;
            }
            default: {
                ConnectionStateManager manager = (ConnectionStateManager) this.target;
                LoginResult command = (LoginResult) this.argument;
                manager.getCurrentState().get().onLogiReceived2(manager, command);
                return;
            }
        }
    }
}
