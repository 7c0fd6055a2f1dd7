/*
 * Sends one command through the CommandQueue's dispatcher once the queue allows it. It checks that
 * the queue is live or that a lazy send is allowed, then prepares the queue state. When an ack is
 * needed it also checks the connection. It then registers a PendingAck, wrapping a
 * CommandCallback, in the dispatcher's AckMap and sends the command through the socket client.
 * Refusals are reported to the callback as an ApiError, or through onCommandFailed when the queue
 * is still not live after prepare.
 */
package commandqueue;

import app.command.Command;
import app.logging.Logger;
import network.AckMap;
import network.CommandDispatcher;
import network.ResponseCallback;
import errors.ChatException;
import errors.NetworkException;
import errors.ProtocolException;
import kotlin.jvm.internal.Intrinsics;
import responses.ApiResult;

import java.util.concurrent.ConcurrentHashMap;

public final class CommandRunnable implements Runnable {
    public final CommandQueue owner;
    public final boolean lazy;
    public final ResponseCallback callback;
    public final Command command;

    public CommandRunnable(CommandQueue owner, boolean lazy, ResponseCallback callback, Command command) {
        this.owner = owner;
        this.lazy = lazy;
        this.callback = callback;
        this.command = command;
    }

    @Override
    public final void run() {
        CommandQueue owner = this.owner;
        boolean lazy = this.lazy;
        ResponseCallback callback = this.callback;
        Command command = this.command;
        Intrinsics.checkNotNullParameter(owner, "this$0");
        Intrinsics.checkNotNullParameter(command, "$command");
        boolean closed = owner.closed;
        // Used as a flag. It stays 1 unless the command's requestId is empty, in which case no ack
        // entry is added.
        int hasRequestId = 1;
        // a lazy command may go ahead while the queue is not live, unless the queue is closed
        boolean sendLazily = !closed && lazy;
        if (sendLazily || owner.queueState.live) {
            // prepare may change whether the queue is live, so live is checked again right after
            // it.
            owner.queueState.prepare(sendLazily);
            if (!owner.queueState.live) {
                owner.onCommandFailed(new NetworkException("CommandQueue is not live when trying to send a command.(" + command.toJson() + ')', 1), command, callback);
            } else if (command.ackRequired && !owner.connection.isReady()) {
                if (callback != null) {
                    NetworkException networkException = new NetworkException("Connection is not setup properly when trying to send a command.(" + command.toJson() + ')', 1);
                    Logger.warn(networkException.getMessage());
                    callback.onResponse(new ApiResult.ApiError(networkException, false));
                }
            } else {
                CommandDispatcher dispatcher = owner.dispatcher;
                CommandCallback commandCallback = new CommandCallback(callback, owner, command);
                dispatcher.getClass();
                // The ack entry is put in place before send, so the failRequest call below finds
                // an entry under the same requestId when send throws. Commands with an empty
                // requestId are sent without one.
                if (command.commandType.isAckRequired()) {
                    if (command.requestId.length() <= 0) {
                        hasRequestId = 0;
                    }
                    if (hasRequestId != 0) {
                        AckMap ackMap = dispatcher.ackMap;
                        ackMap.getClass();
                        Logger.devFormatted(">> AckMap::add(" + command.requestId + ')');
                        ConcurrentHashMap pendingAcks = ackMap.pendingAcks;
                        String requestId = command.requestId;
                        pendingAcks.put(requestId, ackMap.new PendingAck(requestId, commandCallback, command.toJson(), command.requiresReply()));
                    }
                }
                try {
                    dispatcher.socketClient.send(command);
                } catch (ChatException e) {
                    // Send failures are reported through the AckMap by requestId, not directly to
                    // the callback.
                    dispatcher.ackMap.failRequest(command.requestId, e);
                }
            }
        } else if (callback != null) {
            ProtocolException protocolException = new ProtocolException("Trying to send a non-lazy command when commandQueue is not live.", 0);
            Logger.warn(protocolException.getMessage());
            callback.onResponse(new ApiResult.ApiError(protocolException, false));
        }
    }
}
