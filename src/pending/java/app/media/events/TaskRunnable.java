package app.media.events;

import commandqueue.CommandQueue;
import responses.ApiResult;
import network.ResponseCallback;
import cm.ChannelRequest;
import app.room.member.Payload;
import errors.ChatException;
import pl.PendingRequest;
import client.cache.ChatClient;

/**
 * Same scheme as DispatchRunnable, but with four arguments and type last in the constructor. type
 * selects the case and the casts.
 */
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
                MediaSourceEventListener.EventDispatcher eventDispatcher = (MediaSourceEventListener.EventDispatcher) this.arg1;
                ((MediaSourceEventListener) this.arg2).onLoadStarted(eventDispatcher.windowIndex, eventDispatcher.mediaPeriodId, (LoadEventInfo) this.arg3, (MediaLoadData) this.arg4);
                return;
            case 1:
                ChatClient chatClient = (ChatClient) this.arg1;
                np.Intrinsics.f(chatClient, "this$0");
                // The client handles the error before a non-null pending request receives the
                // payload and the error.
                chatClient.handleError((ChatException) this.arg2);
                if (((PendingRequest) this.arg3) != null) {
                    ((PendingRequest) this.arg3).onResult((Payload) this.arg4, (ChatException) this.arg2);
                }
                return;
            default:
                CommandQueue commandQueue = (CommandQueue) this.arg1;
                np.Intrinsics.f(commandQueue, "this$0");
                ChannelRequest channelRequest = (ChannelRequest) this.arg2;
                np.Intrinsics.f(channelRequest, "$request");
                String str = (String) this.arg3;
                ResponseCallback responseCallback = (ResponseCallback) this.arg4;
                // Sends synchronously on the running thread. An ApiError with a non-null key
                // removes the queued request under that key, and success leaves it in place. A
                // non-null callback gets the result either way.
                ApiResult result = commandQueue.send(channelRequest);
                if ((result instanceof ApiResult.ApiError) && str != null) {
                    commandQueue.removeRequest(str);
                }
                if (responseCallback != null) {
                    responseCallback.onResult(result);
                }
        }
    }
}
