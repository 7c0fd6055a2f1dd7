/*
 * Routes the result of one sent command. Successes go straight to the caller's callback. Errors go
 * to the queue's onCommandFailed together with the command and the same callback.
 */
package commandqueue;

import app.command.Command;
import network.ResponseCallback;
import kotlin.jvm.internal.Intrinsics;
import responses.ApiResult;

public final class CommandCallback implements ResponseCallback {
    public final ResponseCallback callback;
    public final CommandQueue owner;
    public final Command command;

    public CommandCallback(ResponseCallback callback, CommandQueue owner, Command command) {
        this.callback = callback;
        this.owner = owner;
        this.command = command;
    }

    @Override
    public final void onResponse(ApiResult apiResult) {
        ResponseCallback callback = this.callback;
        CommandQueue owner = this.owner;
        Command command = this.command;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(command, "$command");
        Intrinsics.checkNotNullParameter(apiResult, "response");
        // Results that are neither success nor error are dropped. A null callback drops successes
        // too, but errors still reach the owner.
        if (apiResult instanceof ApiResult.ApiSuccess) {
            if (callback != null) {
                callback.onResponse(apiResult);
            }
        } else if (apiResult instanceof ApiResult.ApiError) {
            owner.onCommandFailed(((ApiResult.ApiError) apiResult).error, command, callback);
        }
    }
}
