/*
 * Packs a type code and four untyped arguments into a Runnable whose run method casts them for one
 * of three jobs. Type 0 forwards a load-started event to a media listener. Type 1 starts a chat
 * client's local caching jobs and reports the connection result to a pending request. The
 * remaining types run a channel request on a command queue and return the result to a callback.
 * Arguments must match the chosen branch's order and types, or the casts fail.
 */
package app.media.events;

import api.ChannelRequest;
import app.room.member.User2;
import client.cache.ChatClient;
import com.google.android.exoplayer2.source.LoadEventInfo;
import com.google.android.exoplayer2.source.MediaLoadData;
import commandqueue.CommandQueue;
import errors.ChatException;
import handlers.PendingRequest;
import network.ResponseCallback;
import responses.ApiResult;

public final class TaskRunnable implements Runnable {
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    public final int type;

    public TaskRunnable(Object arg1, Object arg2, Object arg3, Object arg4, int type) {
        this.type = type;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    @Override
    public final void run() {
        switch (this.type) {
            case 0:
                // Posted by notifyLoadStarted: arg1 is the dispatcher, arg2 the listener, arg3 the
                // load info and arg4 the load data.
                MediaSourceEventListener.EventDispatcher eventDispatcher = (MediaSourceEventListener.EventDispatcher) this.arg1;
                ((MediaSourceEventListener) this.arg2).onLoadStarted(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId, (LoadEventInfo) this.arg3, (MediaLoadData) this.arg4);
                return;
            case 1:
                ChatClient chatClient = (ChatClient) this.arg1;
                // The client starts its local caching jobs before a non-null pending request
                // receives the user and the error.
                chatClient.startLocalCachingJobs2((ChatException) this.arg2);
                if (((PendingRequest) this.arg3) != null) {
                    ((PendingRequest) this.arg3).onConnected((User2) this.arg4, (ChatException) this.arg2);
                }
                return;
            default:
                CommandQueue commandQueue = (CommandQueue) this.arg1;
                ChannelRequest channelRequest = (ChannelRequest) this.arg2;
                String str = (String) this.arg3;
                ResponseCallback responseCallback = (ResponseCallback) this.arg4;
                // execute runs on this thread, and its result goes to the callback whether or not
                // it failed. The pending entry keyed by str is removed only for an ApiError with a
                // non-null key, and a null callback drops the result.
                ApiResult result = commandQueue.execute(channelRequest);
                if ((result instanceof ApiResult.ApiError) && str != null) {
                    commandQueue.removePending(str);
                }
                if (responseCallback != null) {
                    responseCallback.onResponse(result);
                }
        }
    }
}
