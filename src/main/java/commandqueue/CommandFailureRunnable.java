/*
 * Runs after a command has failed. It asks the MessageProvider for a SocketCommand and reports it
 * to the callback as a success. If that throws, it removes the command's pending entry from the
 * queue and reports an error instead.
 */
package commandqueue;

import app.command.Command;
import app.command.FileMessageCommand;
import app.command.MessageProvider;
import app.command.SocketCommand;
import network.ResponseCallback;
import errors.ChatException;
import kotlin.jvm.internal.Intrinsics;
import responses.ApiResult;

public final class CommandFailureRunnable implements Runnable {
    public final MessageProvider request;
    public final ResponseCallback callback;
    public final CommandQueue owner;
    public final Command command;
    public final ChatException cause;

    public CommandFailureRunnable(MessageProvider request, ResponseCallback callback, CommandQueue owner, Command command, ChatException cause) {
        this.request = request;
        this.callback = callback;
        this.owner = owner;
        this.command = command;
        this.cause = cause;
    }

    @Override
    public final void run() {
        MessageProvider request = this.request;
        ResponseCallback callback = this.callback;
        CommandQueue owner = this.owner;
        Command command = this.command;
        ChatException cause = this.cause;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(command, "$reqCommand");
        Intrinsics.checkNotNullParameter(cause, "$cause");
        try {
            SocketCommand socketCommand = request.fetch();
            // Only commands whose type needs an ack and whose reqId is null or empty get
            // prepareAck before being passed on.
            if (socketCommand.commandType.isAckRequired()) {
                String reqId = socketCommand.reqId;
                if (reqId == null || reqId.length() == 0) {
                    socketCommand.prepareAck();
                }
            }
            if (callback != null) {
                callback.onResponse(new ApiResult.ApiSuccess<>(socketCommand));
            }
        } catch (Exception e) {
            // The pending entry is removed before anything is reported, keyed by the failed
            // command's requestId.
            owner.removePending(command.requestId);
            // File message commands report the exception thrown by fetch, and all other commands
            // report the original failure cause. Both are wrapped as a ChatException with code 0
            // and sent as an ApiError with true.
            if (!(command instanceof FileMessageCommand)) {
                if (callback != null) {
                    callback.onResponse(new ApiResult.ApiError(new ChatException(cause, 0), true));
                }
            } else if (callback != null) {
                callback.onResponse(new ApiResult.ApiError(new ChatException(e, 0), true));
            }
        }
    }
}
