/*
 * Adapts upload progress reports to whichever listener kind was supplied, passing the byte counts
 * as ints and adding the request id only for the tagged listener.
 */
package message.sync;

import handler.ProgressListener;
import handler.SimpleProgressListener;
import handler.TaggedProgressListener;
import kotlin.jvm.internal.Intrinsics;
import progress.ProgressCallback;

public final class ProgressRelay implements ProgressCallback
{
    public final ChannelFactory owner;
    public final ProgressListener target;

    public ProgressRelay(final ChannelFactory owner, final ProgressListener target) {
        this.owner = owner;
        this.target = target;
    }

    @Override
    public final void onProgress(final String requestId, final long bytesSent, final long totalBytesSent, final long totalBytesToSend) {
        final ChannelFactory this$0 = this.owner;
        final ProgressListener $target = this.target;
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        // Both listener kinds take int counts, so each long count is cast down before dispatch.
        final int sent = (int)bytesSent;
        final int totalSent = (int)totalBytesSent;
        final int totalToSend = (int)totalBytesToSend;
        // A target of any other type, or a null target, gets no callback, because instanceof is
        // false for null.
        if ($target instanceof SimpleProgressListener) {
            ((SimpleProgressListener)$target).onProgress(sent, totalSent, totalToSend);
        }
        else if ($target instanceof TaggedProgressListener) {
            ((TaggedProgressListener)$target).onProgress(sent, totalSent, totalToSend, requestId);
        }
    }
}
