/*
 * Background loop that fetches messages newer than a start time, page by page, and hands each
 * page's time range to the channel as a chunk. run does nothing unless shouldLoadNext agrees. Each
 * round loads up to syncIndex messages from startTs, offers the chunk, saves the channel and
 * restarts from the merged chunk's end time. It stops on a refused or missing chunk, the loop
 * limit, a short page, a stopped next executor, a lost connection or a channel that is no longer a
 * mutable group.
 */
package message.sync;

import app.alert.BaseMessage;
import app.alert.ReplyType;
import app.binding.validation.CoroutineUtils;
import app.channel.cache.ChannelCache;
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

public final class SyncLoadNextTask implements Runnable
{
    public final MessageSync messageSync;
    public final long startTs;

    public SyncLoadNextTask(final MessageSync messageSync, final long startTs) {
        this.messageSync = messageSync;
        this.startTs = startTs;
    }

    @Override
    public final void run() {
        try {
            final MessageSync $messageSync = this.messageSync;
            long $startTs = this.startTs;
            Intrinsics.checkNotNullParameter($messageSync, "this$0");
            // When no next load is needed, only the log line below runs.
            final boolean shouldLoadNext = $messageSync.shouldLoadNext();
            final Logger instance = Logger.instance;
            final LogTag message_SYNC = LogTag.MESSAGE_SYNC;
            final StringBuilder sb = TypeNames.newBuilderWith("loading next with ");
            final MessageChunk messageChunk = $messageSync.channel.messageChunk;
            MessageChunk newChunk = null;
            Object o;
            if (messageChunk == null) {
                o = null;
            }
            else {
                o = messageChunk.getRange();
            }
            sb.append(o);
            sb.append(", from: ");
            sb.append($startTs);
            sb.append(", shouldLoadNext: ");
            sb.append(shouldLoadNext);
            instance.getClass();
            Logger.devLogTagged(message_SYNC, sb.toString(), new Object[0]);
            if (shouldLoadNext) {
                // The second value of the loop-count pair limits this task, and -1 means no limit.
                final int maxLoopCount = ((Number) $messageSync.maxLoopCount.second).intValue();
                final int syncIndex = $messageSync.syncIndex;
                final MessageListParams messageListParams = new MessageListParams();
                messageListParams.prevResultSize = 0;
                // Each request asks only for newer messages, up to syncIndex of them, with the
                // start time included and no type, sender or reply filters.
                messageListParams.nextResultSize = syncIndex;
                boolean nextFilled = true;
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
                    // When countMismatched reports fewer than nextResultSize, the page came back
                    // short, so hasNext turns false and the loop ends after this round.
                    if (MessageListParams.countMismatched($startTs, loadFrom) < messageListParams.nextResultSize) {
                        nextFilled = false;
                    }
                    final GroupChannel channel = $messageSync.channel;
                    if (!loadFrom.isEmpty()) {
                        // Taking the min and max of the first and last createdAt keeps the range
                        // right in either list order: first 900 and last 300 give a chunk from 300
                        // to 900.
                        newChunk = new MessageChunk(Math.min(((BaseMessage) CollectionUtils.first(loadFrom)).createdAt, ((BaseMessage) CollectionUtils.last(loadFrom)).createdAt), Math.max(((BaseMessage) CollectionUtils.first(loadFrom)).createdAt, ((BaseMessage) CollectionUtils.last(loadFrom)).createdAt), false);
                    }
                    // An empty page leaves newChunk null, and that null is still offered to the
                    // channel; if the channel refuses, the worker ends.
                    if (!channel.tryCacheChunk(newChunk)) {
                        Logger.devLogTagged(loopTag, "updateMessageChunk failed. stopping worker");
                        break;
                    }
                    // Computed before nextFilled is reset to true for the next round.
                    final boolean hasNext = nextFilled && $messageSync.channel.messageChunk != null;
                    final ChannelCache channelCache = $messageSync.channelManager.channelCache;
                    final GroupChannel updatedChannel = $messageSync.channel;
                    nextFilled = true;
                    channelCache.upsertChannel(updatedChannel, true);
                    final MessageChunk latestChunk = $messageSync.channel.messageChunk;
                    Long endTs;
                    if (latestChunk == null) {
                        endTs = null;
                    }
                    else {
                        endTs = latestChunk.endTs;
                    }
                    // Without a chunk after the upsert there is no end time to continue from, so
                    // the loop stops.
                    if (endTs == null) {
                        break;
                    }
                    // The next page starts at the merged chunk's end time, and because requests
                    // are inclusive that time is fetched again.
                    $startTs = endTs;
                    Logger.devLogTagged(loopTag, "hasNext: " + hasNext + ", chunk: " + $messageSync.channel.messageChunk + ", nextStartTs: " + $startTs);
                    if (maxLoopCount != -1) {
                        loopCount++;
                        // The check is strictly greater, so a limit of 3 allows 4 loads before the
                        // loop stops.
                        if (loopCount > maxLoopCount) {
                            break;
                        }
                    }
                    // The delay comes before the stop checks, so even the last round waits
                    // syncDelay; an interrupt here leaves through rethrow.
                    Thread.sleep($messageSync.context.options.syncDelay);
                    if (!hasNext || !(CoroutineUtils.isActive($messageSync.nextExecutor) && $messageSync.context.isConnected() && $messageSync.channel.isMutableGroup())) {
                        break;
                    }
                    // Cleared so that an empty next page does not offer the previous chunk again.
                    newChunk = null;
                }
                Logger.devLogTagged(loopTag, androidx.activity.result.d_2.c("loopCount: ", loopCount, ", isEnabled: ").append(CoroutineUtils.isActive($messageSync.nextExecutor)).toString());
            }
        }
        catch (Throwable thrown) {
            // rethrow never returns; the throw only gives the method a statement that ends it.
            throw rethrow(thrown);
        }
    }

    // Lets checked exceptions such as InterruptedException propagate unchanged.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
