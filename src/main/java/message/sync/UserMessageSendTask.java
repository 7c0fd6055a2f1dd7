/*
 * Sends one text message for a channel and converts the server reply into a MessageCommand2. fetch
 * puts the channel URL, the open-channel flag, the pending message's request id, the caller's
 * create params and the current user into a UserMessageCreateRequest and reads the reply with
 * get(). The reply is then handled as in the file send task, with a different command number.
 */
package message.sync;

import app.alert.BaseMessage;
import app.alert.UserMessage;
import app.command.MessageCommand2;
import app.command.MessageProvider;
import app.room.member.User2;
import channel.BaseChannel;
import channel.OpenChannel;
import chat.request.UserMessageCreateRequest;
import com.sendbird.android.params.UserMessageCreateParams;
import app.request.RequestQueue;
import errors.ChatException;
import kotlin.jvm.internal.Intrinsics;
import responses.ApiResult;

public final class UserMessageSendTask implements MessageProvider
{
    public final ChannelFactory owner;
    public final BaseChannel channel;
    public final UserMessage pendingMessage;
    public final UserMessageCreateParams params;

    public UserMessageSendTask(ChannelFactory channelFactory, BaseChannel baseChannel, UserMessage userMessage, UserMessageCreateParams userMessageCreateParams) {
        this.owner = channelFactory;
        this.channel = baseChannel;
        this.pendingMessage = userMessage;
        this.params = userMessageCreateParams;
    }

    @Override
    public final MessageCommand2 fetch() throws ChatException {
        ApiResult response;
        final ChannelFactory this$0 = this.owner;
        final BaseChannel $channel = this.channel;
        final BaseMessage $pendingMessage = this.pendingMessage;
        final UserMessageCreateParams $params = this.params;
        // These null checks sit outside the try, so a null captured value escapes as is and is not
        // wrapped in a ChatException.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($channel, "$channel");
        Intrinsics.checkNotNullParameter($pendingMessage, "$pendingMessage");
        Intrinsics.checkNotNullParameter($params, "$params");
        try {
            final RequestQueue requestQueue = this$0.context.getRequestQueue();
            final boolean open = $channel instanceof OpenChannel;
            final String url = $channel.url;
            final String requestId = $pendingMessage.requestId;
            final User2 user = this$0.context.getUser();
            // Unlike the file send, the second argument to send is null rather than the request
            // id.
            final Object result = requestQueue.send(new UserMessageCreateRequest(open, url, requestId, $params, user), null).get();
            Intrinsics.checkNotNullExpressionValue(result, "context.requestQueue.sen\u2026    )\n            ).get()");
            response = (ApiResult) result;
        }
        catch (Exception ex) {
            // Any failure in queuing or awaiting, including a null reply, is wrapped with its
            // cause and code 0.
            throw new ChatException(ex, 0);
        }
        if (response instanceof ApiResult.ApiSuccess) {
            final String string = ((ApiResult.ApiSuccess)response).value.toString();
            Intrinsics.checkNotNullExpressionValue(string, "response.value.toString()");
            return new MessageCommand2(string, 2, true);
        }
        if (response instanceof ApiResult.ApiError) {
            throw ((ApiResult.ApiError)response).error;
        }
        // Thrown only for a reply that is neither a success nor an error result.
        throw new ChatException("Unexpected response to the message request.", 800130);
    }
}
