package app.eventlist;

import ai.raltelio.dearmate.view.common.WebviewActivity;
import ai.raltelio.dearmate.view.eventlist.EventListActivity;
import ai.raltelio.dearmate.view.integration.IntegrationGuideActivity;

import android.content.Intent;
import android.net.Uri;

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
import java.util.concurrent.atomic.AtomicReference;

import kotlin.jvm.internal.Intrinsics;

import app.logging.Logger;

import app.alert.BaseMessage;

import app.params.MessageListParams;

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
                        // nothing handles it, startActivity throws ActivityNotFoundException.
                        eventListActivity.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(eventBannerUiModel.getUrl())));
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
