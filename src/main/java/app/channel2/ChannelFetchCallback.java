/*
 * Collects the outcome of one asynchronous channel-list request into holders shared with a thread
 * that waits on a latch. The caller creates the references, flag, latch and lists, passes them in,
 * starts the request and awaits the latch. onResult fills either the error or the token, more-flag
 * and lists, then counts the latch down so the waiter can read them.
 */
package app.channel2;

import errors.ChatException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import listeners.ChannelListCallback;

public final class ChannelFetchCallback implements ChannelListCallback {

    /**
     * Receives the request's exception, and is left as the caller set it when the request
     * succeeds.
     */
    public final AtomicReference error;

    public final AtomicReference tokenRef;

    public final AtomicBoolean hasMoreRef;

    public final CountDownLatch lock;

    /**
     * These are the caller's own list objects, and results are appended rather than replaced.
     */
    public final List updatedChannels;

    public final List deletedChannelUrls;

    public ChannelFetchCallback(
            AtomicReference error,
            AtomicReference tokenRef,
            AtomicBoolean hasMoreRef,
            CountDownLatch lock,
            ArrayList updatedChannels,
            ArrayList deletedChannelUrls) {
        this.error = error;
        this.tokenRef = tokenRef;
        this.hasMoreRef = hasMoreRef;
        this.lock = lock;
        this.updatedChannels = updatedChannels;
        this.deletedChannelUrls = deletedChannelUrls;
    }

    @Override
    public final void onResult(List channels, List deletedUrls, boolean hasMore, String token, ChatException exception) {
        // Stores either the failure or the page result, then releases the waiting thread.
        try {
            if (exception != null) {
                error.set(exception);
            } else {
                tokenRef.set(token);
                hasMoreRef.set(hasMore);
                // A null list from the callback is skipped, so the collected list stays as it was.
                if (channels != null) {
                    updatedChannels.addAll(channels);
                }

                if (deletedUrls != null) {
                    deletedChannelUrls.addAll(deletedUrls);
                }
            }
        } finally {
            // Counting down in finally releases the waiter even if an addAll call throws, so
            // await() does not hang on a failed callback.
            lock.countDown();
        }

    }
}
