/*
 * Runs a ChannelRequest through CommandQueue.execute on whichever thread calls it and returns the
 * ApiResult unchanged. On an ApiError it also removes the pending entry named by tag.
 */
package commandqueue;

import com.google.gson.JsonObject;
import kotlin.jvm.internal.Intrinsics;
import api.ChannelRequest;
import responses.ApiResult;

import java.util.concurrent.Callable;

public final class RequestCallable implements Callable {
    public final CommandQueue owner;
    public final ChannelRequest request;
    public final String tag;

    public RequestCallable(CommandQueue owner, ChannelRequest request, String tag) {
        this.owner = owner;
        this.request = request;
        this.tag = tag;
    }

    @Override
    public final Object call() {
        CommandQueue owner = this.owner;
        ChannelRequest request = this.request;
        String tag = this.tag;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(request, "$request");
        ApiResult<JsonObject> apiResult = owner.execute(request);
        // Successful results keep the pending entry, and a null tag skips removal even on error.
        if ((apiResult instanceof ApiResult.ApiError) && tag != null) {
            owner.removePending(tag);
        }
        return apiResult;
    }
}
