/*
 * Handles one API response in one of two ways chosen by kind. Kind 0 passes it to
 * LocalCacheManager.onChannelListResponse, with the cache manager and channel-list callback held
 * in first and second. Any other kind stores a success value in an AtomicReference and releases a
 * TimeoutLock.
 */
package app.channel2;

import app.logging.Logger;
import callbacks.ResponseCallback;
import java.util.concurrent.atomic.AtomicReference;
import listeners.ChannelListCallback;
import locks.TimeoutLock;
import responses.ApiResult;

public final class ResponseHandler implements ResponseCallback {

    /**
     * Selects the branch and so fixes the types first and second must have, and a mismatch throws
     * ClassCastException in onResponse.
     */
    public final int kind;
    public final Object first;
    public final Object second;

    public ResponseHandler(int kind, Object first, Object second) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final void onResponse(ApiResult response) {
        switch (kind) {
            case 0:
                LocalCacheManager.onChannelListResponse((LocalCacheManager) first, (ChannelListCallback) second, response);
                return;
            default:
                {
                    AtomicReference logiResponseRef = (AtomicReference) first;
                    TimeoutLock timeoutLock = (TimeoutLock) second;
                    // A non-success result leaves the reference unchanged, yet the lock below is
                    // still released, so the waiter must treat an unset value as failure.
                    if (response instanceof ApiResult.ApiSuccess) {
                        logiResponseRef.set(((ApiResult.ApiSuccess) response).value);
                    }
                    Logger.debug(">> TimeoutLock::release(" + timeoutLock + ")");
                    timeoutLock.release();
                    // the lock has been released; nothing more to do
                    timeoutLock.getClass();
                    return;
                }
        }
    }
}
