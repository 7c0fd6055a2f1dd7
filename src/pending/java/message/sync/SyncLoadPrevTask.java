/*
 * Background loop that fetches messages older than a start time, page by page, and hands each
 * page's time range to the channel as a chunk. run returns early when the cached chunk has already
 * finished its backward sync, or when the cache already holds enough messages for the loop limit.
 * Each round loads up to syncIndex older messages, offers the chunk, saves the channel and
 * restarts from the merged chunk's start time. It stops on a refused chunk, the loop limit, a
 * chunk marked done, a stopped prev executor, a lost connection or a channel that is no longer a
 * mutable group.
 */
package message.sync;

import app.alert.BaseMessage;
import app.alert.ReplyType;
import app.binding.validation.CoroutineUtils;
import app.component.TypeNames;
import app.logging.LogTag;
import app.logging.Logger;
import app.params.MessageListParams;
import channel.GroupChannel;
import channel.MessageFilter;
import collection.CollectionUtils;
import np.Intrinsics;
import payload.MessageListFlags;

import java.util.ArrayList;

public final class SyncLoadPrevTask implements Runnable
{
    public final MessageSync messageSync;
    public final long startTs;

    public SyncLoadPrevTask(final MessageSync messageSync, final long startTs) {
        this.messageSync = messageSync;
        this.startTs = startTs;
    }

    @Override
    public final void run() {
        try {
            final MessageSync $messageSync = this.messageSync;
            long $startTs = this.startTs;
            Intrinsics.checkNotNullParameter($messageSync, "this$0");
            final MessageChunk messageChunk = $messageSync.channel.messageChunk;
            final Logger instance = Logger.instance;
            final LogTag message_SYNC = LogTag.MESSAGE_SYNC;
            final StringBuilder sb = TypeNames.newBuilderWith("loading prev with chunk: ");
            MessageChunk newChunk = null;
            Object range;
            if (messageChunk == null) {
                range = null;
            }
            else {
                range = messageChunk.getRange();
            }
            sb.append(range);
            sb.append(", from: ");
            sb.append($startTs);
            sb.append(", prevSyncDone: ");
            Object value;
            if (messageChunk == null) {
                value = null;
            }
            else {
                value = Boolean.valueOf(messageChunk.prevSyncDone);
            }
            sb.append(value);
            boolean prevFilled = false;
            instance.getClass();
            Logger.devLogTagged(message_SYNC, sb.toString(), new Object[0]);
            // A chunk with prevSyncDone set means older history is complete, so nothing is loaded.
            final boolean b = messageChunk != null && messageChunk.prevSyncDone;
            if (b) {
                return;
            }
            int maxLoopCount;
            // Loop limit: with a chunk, the first value alone. With no chunk and both values set,
            // their sum, so 2 and 3 give 5. If either value is -1, the first value is used, and it
            // may itself be -1 for no limit.
            if (messageChunk != null) {
                maxLoopCount = ((Number) $messageSync.maxLoopCount.first).intValue();
            }
            else if (((Number) $messageSync.maxLoopCount.first).intValue() != -1 && ((Number) $messageSync.maxLoopCount.second).intValue() != -1) {
                maxLoopCount = ((Number) $messageSync.maxLoopCount.first).intValue() + ((Number) $messageSync.maxLoopCount.second).intValue();
            }
            else {
                maxLoopCount = ((Number) $messageSync.maxLoopCount.first).intValue();
            }
            Logger.devLogTagged(message_SYNC, Intrinsics.l(maxLoopCount, "prevLoopCount: "));
            if (messageChunk != null) {
                final int cachedCount = $messageSync.channelManager.channelCache.countMessages($messageSync.channel);
                // Skips the sync when the cache already holds a full quota: with syncIndex 100 and
                // a limit of 2, it stops at 200 or more cached messages. The check is not made
                // without a chunk or without a limit.
                if (maxLoopCount != -1 && cachedCount >= $messageSync.syncIndex * maxLoopCount) {
                    Logger.devLogTagged(message_SYNC, androidx.activity.result.d_2.c("prev already loaded. maxPrevLoopCount: ", maxLoopCount, ", fetchCount: ").append($messageSync.syncIndex).append(", cachedCount: ").append(cachedCount).toString());
                    return;
                }
            }
            final int syncIndex = $messageSync.syncIndex;
            final MessageListParams messageListParams = new MessageListParams();
            // Each request asks only for older messages, up to syncIndex of them, with the start
            // time included.
            messageListParams.prevResultSize = syncIndex;
            messageListParams.nextResultSize = 0;
            messageListParams.inclusive = true;
            messageListParams.customTypes = null;
            messageListParams.senderUserIds = null;
            final MessageFilter messageType = MessageFilter.ALL;
            Intrinsics.checkNotNullParameter(messageType, "<set-?>");
            messageListParams.messageType = messageType;
            final ReplyType replyType = ReplyType.ALL;
            Intrinsics.checkNotNullParameter(replyType, "<set-?>");
            messageListParams.replyType = replyType;
            messageListParams.messagePayloadFilter = new MessageListFlags(true, true, true, true);
            int loopCount = 0;
            LogTag loopTag;
            while (true) {
                final Logger instance2 = Logger.instance;
                loopTag = LogTag.MESSAGE_SYNC;
                final String fromText = Intrinsics.l($startTs, "loading from: ");
                instance2.getClass();
                Logger.devLogTagged(loopTag, fromText, new Object[0]);
                final ArrayList<BaseMessage> loadFrom = $messageSync.loadFrom($messageSync.channel, $startTs, messageListParams);
                Logger.devLogTagged(loopTag, Intrinsics.l(loadFrom.size(), "messages : "));
                // A full page counts as filled, meaning older messages may remain.
                if (MessageListParams.countMismatched($startTs, loadFrom) >= messageListParams.prevResultSize) {
                    prevFilled = true;
                }
                final GroupChannel channel = $messageSync.channel;
                if (!loadFrom.isEmpty()) {
                    // The range runs from the smaller to the larger createdAt of the two ends; the
                    // third argument is true only when this page came back short.
                    newChunk = new MessageChunk(Math.min(((BaseMessage) CollectionUtils.first(loadFrom)).createdAt, ((BaseMessage) CollectionUtils.last(loadFrom)).createdAt), Math.max(((BaseMessage) CollectionUtils.first(loadFrom)).createdAt, ((BaseMessage) CollectionUtils.last(loadFrom)).createdAt), !prevFilled);
                }
                // An empty page offers a null chunk, and a refusal ends the worker.
                if (!channel.tryCacheChunk(newChunk)) {
                    Logger.devLogTagged(loopTag, "updateMessageChunk failed. stopping worker");
                    break;
                }
                final GroupChannel updatedChannel = $messageSync.channel;
                final MessageChunk currentChunk = updatedChannel.messageChunk;
                // Older history remains while the merged chunk is missing or not yet marked done.
                final boolean hasPrev = currentChunk == null || !currentChunk.prevSyncDone;
                $messageSync.channelManager.channelCache.upsertChannel(updatedChannel, true);
                final MessageChunk latestChunk = $messageSync.channel.messageChunk;
                if (latestChunk == null) {
                    // With no merged chunk, the next round starts from the newest possible time.
                    $startTs = Long.MAX_VALUE;
                }
                else {
                    $startTs = latestChunk.startTs;
                }
                Logger.devLogTagged(loopTag, "hasPrev: " + hasPrev + ", chunk: " + $messageSync.channel.messageChunk + ", nextStartTs: " + $startTs);
                if (maxLoopCount != -1) {
                    loopCount++;
                    // Because the check is >=, a limit of 3 allows exactly 3 loads, one fewer than
                    // the next task's > check allows.
                    if (loopCount >= maxLoopCount) {
                        break;
                    }
                }
                // The wait comes before the stop checks, so even the final round sleeps.
                Thread.sleep($messageSync.context.options.syncDelay);
                if (!hasPrev || !(CoroutineUtils.isActive($messageSync.prevExecutor) && $messageSync.context.isConnected() && $messageSync.channel.isMutableGroup())) {
                    break;
                }
                // Both are reset so that the next page is judged on its own and an empty page
                // offers no stale chunk.
                prevFilled = false;
                newChunk = null;
            }
            Logger.devLogTagged(loopTag, androidx.activity.result.d_2.c("loopCount: ", loopCount, ", enabled: ").append(CoroutineUtils.isActive($messageSync.prevExecutor)).toString());
        }
        catch (Throwable thrown) {
            // rethrow never returns; the throw only lets the method end without a return
            // statement.
            throw rethrow(thrown);
        }
    }

    // Lets checked exceptions such as InterruptedException propagate unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
