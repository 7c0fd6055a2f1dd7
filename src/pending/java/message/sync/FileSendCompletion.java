/*
 * Runnable run after a file send: it stores the sent message, if there is one, in the channel
 * cache and then signals the completion handler.
 */
package message.sync;

import app.alert.BaseMessage;
import app.channel.cache.ChannelDao;
import callback.CompletionHandler;
import channel.BaseChannel;
import mapping.AnswerMapper;
import np.Intrinsics;

public final class FileSendCompletion implements Runnable
{
    public final BaseMessage message;
    public final CompletionHandler handler;
    public final ChannelFactory owner;
    public final BaseChannel channel;

    public FileSendCompletion(final BaseChannel channel, final ChannelFactory owner, final BaseMessage message, final CompletionHandler handler) {
        this.message = message;
        this.handler = handler;
        this.owner = owner;
        this.channel = channel;
    }

    @Override
    public final void run() {
        final BaseMessage message = this.message;
        final CompletionHandler $handler = this.handler;
        final ChannelFactory this$0 = this.owner;
        final BaseChannel $channel = this.channel;
        // Only the handler, owner and channel are checked; the message itself may be null.
        Intrinsics.checkNotNullParameter($handler, "$handler");
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($channel, "$channel");
        if (message != null) {
            // A null message skips caching but still reaches the handler below; a present message
            // is cached as a one-element list.
            ChannelDao.DefaultArgs.loadWithDefaults(this$0.channelManager.channelCache, $channel, AnswerMapper.listOf(message), false, 12);
        }
        // Called on every run, whether or not a message was cached.
        $handler.onComplete();
    }
}
