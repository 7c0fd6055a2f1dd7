/*
 * Gathers the result of one further channel-list page into holders the caller shares, then counts
 * down a latch of its own (moreLock). The waiting thread reads the exception, or else the next
 * token, the more-flag and the appended channel and deleted-URL lists, once the latch opens.
 */
package app.channel2;

import errors.ChatException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.concurrent.atomic.AtomicReference;
import listeners.ChannelListCallback;

public final class ChannelMoreFetchCallback implements ChannelListCallback {

    /**
     * Set only on failure, and then the token, flag and lists are left untouched.
     */
    public final AtomicReference error;

    public final AtomicReference tokenRef;

    public final AtomicBoolean hasMoreRef;

    public final CountDownLatch moreLock;

    /**
     * Appended to, so anything the caller put in these lists before this page stays ahead of the
     * new entries.
     */
    public final List updatedChannels;

    public final List deletedChannelUrls;

    public ChannelMoreFetchCallback(
            AtomicReference error,
            AtomicReference tokenRef,
            AtomicBoolean hasMoreRef,
            CountDownLatch moreLock,
            ArrayList updatedChannels,
            ArrayList deletedChannelUrls) {
        this.error = error;
        this.tokenRef = tokenRef;
        this.hasMoreRef = hasMoreRef;
        this.moreLock = moreLock;
        this.updatedChannels = updatedChannels;
        this.deletedChannelUrls = deletedChannelUrls;
    }

    @Override
    public final void onResult(List channels, List deletedUrls, boolean hasMore, String token, ChatException exception) {
        // Stores either the failure or the next page result, then releases the waiting thread.
        try {
            if (exception != null) {
                error.set(exception);
            } else {
                tokenRef.set(token);
                hasMoreRef.set(hasMore);
                if (channels != null) {
                    updatedChannels.addAll(channels);
                }

                // Null deleted URLs are ignored rather than treated as an error.
                if (deletedUrls != null) {
                    deletedChannelUrls.addAll(deletedUrls);
                }
            }
        } finally {
            // This is in finally so the latch opens on every path, including a runtime exception
            // thrown inside the try.
            moreLock.countDown();
        }

    }
}
