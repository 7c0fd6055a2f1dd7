/*
 * Runs one of four synchronous jobs picked by kind, and reads the three untyped fields as that
 * job's inputs. The two change-log branches follow one pattern. A retry counter on the owner stops
 * reruns at three. Paging starts from the token saved in the request key, or from a default
 * timestamp when that token is empty. Each page goes to the listener's onResult, and the last
 * page's token is returned. Only GroupChannel owners are paged; for any other channel the branch
 * just resets the counter and returns null.
 */
package app.sync;

import android.content.Context;
import com.airbnb.lottie.LottieCompositionFactory;

import app.channel2.ChannelCache;
import app.history.ChannelHistoryFetcher;
import app.history.PollChangeLogsResult;
import app.logging.Logger;
import app.params.MessageChangeLogsParams;
import app.schema.HistoryListener;
import app.schema.RequestKey;
import channel.BaseChannel;
import channel.GroupChannel;
import errors.ChatException;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import listeners.ChangeLogListener;
import message.sync.ChannelSyncer;
import message.sync.MessageApi;
import message.sync.MessageChangeLogsResult;
import responses.Cursor2;
import kotlin.jvm.internal.Intrinsics;

/**
 * Runs one of several tasks chosen by kind: 0 loads a Lottie composition from an asset, 1 runs a cache job,
 * 2 fetches message change logs, and any other kind fetches poll change logs.
 */
public final class ChangeLogCallable implements Callable {

    /**
     * These fields get their types only inside call, where each branch casts them. Whoever builds
     * the callable must pass the combination the chosen kind expects, or call throws
     * ClassCastException.
     */
    public final int kind;
    public final Object owner;
    public final Object handler;
    public final Object source;

    public ChangeLogCallable(int kind, Object owner, Object handler, Object source) {
        this.kind = kind;
        this.owner = owner;
        this.handler = handler;
        this.source = source;
    }

    @Override
    public final Object call() {
        switch (this.kind) {
            case 0:
                // For kind 0, owner is the Context, handler is the asset file name and source is
                // the cache key. The Lottie result is returned as is.
                return LottieCompositionFactory.fromAssetSync((Context) this.owner, (String) this.handler, (String) this.source);
            case 1: {
                ChannelCache channelCache = (ChannelCache) this.owner;
                ChannelCache.CacheJob cacheJob = (ChannelCache.CacheJob) this.handler;
                Object obj = this.source;
                // Both checks throw before process runs if the cache or the job is null; the
                // payload taken from source is passed on unchecked.
                Intrinsics.checkNotNullParameter(channelCache, "this$0");
                Intrinsics.checkNotNullParameter(cacheJob, "$job");
                return channelCache.process(cacheJob, obj);
            }
            case 2: {
                ChannelSyncer channelSyncer = (ChannelSyncer) this.owner;
                ChangeLogListener changeLogListener = (ChangeLogListener) this.handler;
                RequestKey requestKey = (RequestKey) this.source;
                Intrinsics.checkNotNullParameter(channelSyncer, "this$0");
                Intrinsics.checkNotNullParameter(changeLogListener, "$handler");
                Intrinsics.checkNotNullParameter(requestKey, "$source");
                String result = null;
                // pendingCount is raised by the invalid-token handler below. At 3 or more, the
                // listener gets a 400111 failure and null is returned. The counter is cleared so a
                // later request starts with a full set of retries.
                int retryCount = channelSyncer.pendingCount;
                if (retryCount >= 3) {
                    Logger.devFormatted("exceeded max retry count");
                    changeLogListener.onFailure(new ChatException("Invalid token error exceeded max retry count", 400111));
                    channelSyncer.pendingCount = 0;
                } else {
                    // Holds the cursor for the next page, starting from the key's saved token; a
                    // null or empty value stops paging.
                    AtomicReference atomicReference = new AtomicReference<>(requestKey.getKey());
                    // Other channel types fetch nothing and fall through to the counter reset,
                    // returning null.
                    if (channelSyncer.channel instanceof GroupChannel) {
                        String token = null;
                        try {
                            CharSequence startToken = (CharSequence) atomicReference.get();
                            // With no saved token, the first page is fetched by the default
                            // timestamp instead.
                            if (startToken == null || startToken.length() == 0) {
                                Logger.devFormatted("++ changelogs token=" + atomicReference.get());
                                Long defaultTimestamp = requestKey.getDefaultTimestamp();
                                if (defaultTimestamp == null) {
                                    // With neither a token nor a timestamp there is no place to
                                    // start, and this early return also skips the pendingCount
                                    // reset below.
                                    return result;
                                }
                                long longValue = defaultTimestamp;
                                Logger.devFormatted("++ changelogs default timestamp=" + longValue);
                                MessageApi api = channelSyncer.api;
                                BaseChannel channel = channelSyncer.channel;
                                Cursor2.Right byTimestamp = new Cursor2.Right<>(longValue);
                                MessageChangeLogsParams params = channelSyncer.params;
                                MessageChangeLogsResult changeLogs = api.getMessageChangeLogs(channel, byTimestamp, params.getMessagePayloadFilter(), params.getReplyType());
                                // Only a page with more to come leaves a cursor to continue from.
                                // The listener still gets this page's token, and that token is
                                // returned if paging stops here.
                                String nextToken = changeLogs.hasMore ? changeLogs.token : null;
                                // Store the next token
                                atomicReference.set(nextToken);
                                token = changeLogs.token;
                                changeLogListener.onResult(token, changeLogs.updatedMessages, changeLogs.deletedMessageIds);
                            }
                            // Pages by token until a page reports no more. For example, the
                            // timestamp page returns hasMore true with token A, so the loop
                            // fetches by A. That page returns hasMore false with token B, the
                            // cursor becomes null, the loop ends and B is returned.
                            while (true) {
                                CharSequence currentToken = (CharSequence) atomicReference.get();
                                if (currentToken == null || currentToken.length() == 0) {
                                    break;
                                }
                                MessageChangeLogsResult changeLogs;
                                // Only this token-based fetch checks for the invalid-token code.
                                // An error from the timestamp fetch above goes straight to the
                                // outer catch and is reported as a failure, with no rerun.
                                try {
                                    MessageApi api = channelSyncer.api;
                                    BaseChannel channel = channelSyncer.channel;
                                    Cursor2.Left byToken = new Cursor2.Left<>(atomicReference.get());
                                    MessageChangeLogsParams params = channelSyncer.params;
                                    changeLogs = api.getMessageChangeLogs(channel, byToken, params.getMessagePayloadFilter(), params.getReplyType());
                                } catch (ChatException apiError) {
                                    Logger.devFormatted("message changelog api error with token: " + apiError);
                                    // Any other code is rethrown to the outer catch, which reports
                                    // it to the listener with code 0.
                                    if (apiError.code != 400111) {
                                        throw apiError;
                                    }
                                    // On 400111 the saved token is dropped and the request is
                                    // issued again through the syncer. The raised pendingCount is
                                    // what the check at the top compares with 3, which limits how
                                    // often this can repeat. Null is returned here and the counter
                                    // is not reset.
                                    requestKey.clearToken();
                                    channelSyncer.pendingCount++;
                                    channelSyncer.requestChangeLogs(requestKey, changeLogListener);
                                    return result;
                                }
                                atomicReference.set(changeLogs.hasMore ? changeLogs.token : null);
                                token = changeLogs.token;
                                changeLogListener.onResult(token, changeLogs.updatedMessages, changeLogs.deletedMessageIds);
                            }
                            // Paging ended normally, so the last page's token is returned.
                            result = token;
                        } catch (Exception e) {
                            // The token of the last page received before the error is still
                            // returned, while the listener is told of the failure with code 0.
                            result = token;
                            Logger.logException(e);
                            changeLogListener.onFailure(new ChatException(e, 0));
                        }
                    }
                    Logger.devFormatted("retryCount: " + channelSyncer.pendingCount);
                    // This reset runs after both a finished run and a reported failure, so only
                    // the invalid-token rerun path carries the count forward.
                    channelSyncer.pendingCount = 0;
                }
                return result;
            }
            // Poll change logs follow the same flow as kind 2. The counter is retries on the
            // ChannelHistoryFetcher, and fetchPollChangeLogs, given the channel URL and type,
            // supplies the pages instead of the message API.
            default: {
                ChannelHistoryFetcher channelHistoryFetcher = (ChannelHistoryFetcher) this.owner;
                HistoryListener historyListener = (HistoryListener) this.handler;
                RequestKey requestKey2 = (RequestKey) this.source;
                Intrinsics.checkNotNullParameter(channelHistoryFetcher, "this$0");
                Intrinsics.checkNotNullParameter(historyListener, "$handler");
                Intrinsics.checkNotNullParameter(requestKey2, "$source");
                String result = null;
                if (channelHistoryFetcher.retries >= 3) {
                    Logger.devFormatted("exceeded max retry count");
                    historyListener.onFailure(new ChatException("Invalid token error exceeded max retry count", 400111));
                    channelHistoryFetcher.retries = 0;
                } else {
                    AtomicReference atomicReference2 = new AtomicReference<>(requestKey2.getKey());
                    if (channelHistoryFetcher.channel instanceof GroupChannel) {
                        String token = null;
                        try {
                            CharSequence startToken = (CharSequence) atomicReference2.get();
                            if (startToken == null || startToken.length() == 0) {
                                Logger.devFormatted("++ poll changelogs token=" + atomicReference2.get());
                                Long defaultTimestamp = requestKey2.getDefaultTimestamp();
                                if (defaultTimestamp == null) {
                                    return result;
                                }
                                long longValue = defaultTimestamp;
                                Logger.devFormatted("++ poll changelogs default timestamp=" + longValue);
                                PollChangeLogsResult pollChangeLogs = channelHistoryFetcher.fetchPollChangeLogs(channelHistoryFetcher.channel.url, channelHistoryFetcher.channel.getChannelType(), new Cursor2.Right<>(longValue));
                                atomicReference2.set(pollChangeLogs.hasMore ? pollChangeLogs.token : null);
                                token = pollChangeLogs.token;
                                historyListener.onResult(token, pollChangeLogs.updatedPolls, pollChangeLogs.deletedPollIds);
                            }
                            while (true) {
                                CharSequence currentToken = (CharSequence) atomicReference2.get();
                                if (currentToken == null || currentToken.length() == 0) {
                                    break;
                                }
                                PollChangeLogsResult pollChangeLogs;
                                try {
                                    pollChangeLogs = channelHistoryFetcher.fetchPollChangeLogs(channelHistoryFetcher.channel.url, channelHistoryFetcher.channel.getChannelType(), new Cursor2.Left<>(atomicReference2.get()));
                                } catch (ChatException apiError) {
                                    Logger.devFormatted("message changelog api error with token: " + apiError);
                                    if (apiError.code != 400111) {
                                        throw apiError;
                                    }
                                    // This is the same invalid-token rerun as in kind 2, counted
                                    // in retries and issued again through requestPollChangeLogs.
                                    requestKey2.clearToken();
                                    channelHistoryFetcher.retries++;
                                    channelHistoryFetcher.requestPollChangeLogs(requestKey2, historyListener);
                                    return result;
                                }
                                atomicReference2.set(pollChangeLogs.hasMore ? pollChangeLogs.token : null);
                                token = pollChangeLogs.token;
                                historyListener.onResult(token, pollChangeLogs.updatedPolls, pollChangeLogs.deletedPollIds);
                            }
                            result = token;
                        } catch (Exception e) {
                            result = token;
                            Logger.logException(e);
                            historyListener.onFailure(new ChatException(e, 0));
                        }
                    }
                    Logger.devFormatted("PollChangeLogs retryCount: " + channelHistoryFetcher.retries);
                    channelHistoryFetcher.retries = 0;
                }
                return result;
            }
        }
    }
}
