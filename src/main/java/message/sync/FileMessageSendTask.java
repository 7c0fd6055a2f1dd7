/*
 * Sends one file message for a channel and turns the server reply into a MessageCommand2. fetch
 * builds a FileMessageCreateRequest from the pending file message, the channel and the send data.
 * Server-side upload details fill in the URL, size, thumbnails and auth flag when they are
 * present. It queues the request under the message's request id and reads the reply at once. A
 * success is passed on as text, an error response's exception is thrown, and any other reply
 * becomes a ChatException.
 */
package message.sync;

import app.alert.AppleCriticalAlertOptions;
import app.alert.FileMessage;
import app.alert.MentionType;
import app.alert.MessageMetaArray;
import app.alert.PolicyMode;
import app.channel2.SendFileMessageData;
import app.channel2.ServerSideData;
import app.command.MessageCommand2;
import app.command.MessageProvider;
import app.room.member.User2;
import channel.BaseChannel;
import channel.OpenChannel;
import chat.request.FileMessageCreateRequest;
import app.request.RequestQueue;
import errors.ChatException;
import kotlin.jvm.internal.Intrinsics;
import responses.ApiResult;

import java.util.List;

public final class FileMessageSendTask implements MessageProvider
{
    public final ChannelFactory owner;
    public final BaseChannel channel;
    public final FileMessage tempFileMessage;
    public final SendFileMessageData data;

    public FileMessageSendTask(ChannelFactory channelFactory, BaseChannel baseChannel, FileMessage fileMessage, SendFileMessageData sendFileMessageData) {
        this.owner = channelFactory;
        this.channel = baseChannel;
        this.tempFileMessage = fileMessage;
        this.data = sendFileMessageData;
    }

    @Override
    public final MessageCommand2 fetch() throws ChatException {
        ApiResult response;
        final ChannelFactory this$0 = this.owner;
        final BaseChannel $channel = this.channel;
        final FileMessage $tempFileMessage = this.tempFileMessage;
        final SendFileMessageData $data = this.data;
        // These checks sit outside the try, so a null captured value escapes as is and is not
        // wrapped in a ChatException.
        Intrinsics.checkNotNullParameter(this$0, "this$0");
        Intrinsics.checkNotNullParameter($channel, "$channel");
        Intrinsics.checkNotNullParameter($tempFileMessage, "$tempFileMessage");
        Intrinsics.checkNotNullParameter($data, "$data");
        try {
            final RequestQueue requestQueue = this$0.context.getRequestQueue();
            // The request carries an open-channel flag, and every other channel type sends false.
            final boolean open = $channel instanceof OpenChannel;
            final String requestId = $tempFileMessage.requestId;
            final long ts = $tempFileMessage.createdAt;
            final String url = $channel.url;
            final ServerSideData serverSideData = $data.serverSideData;
            final String element;
            if (serverSideData == null) {
                element = null;
            }
            else {
                element = serverSideData.fileUrl;
            }
            String fileUrl;
            // A missing server-side data object and a missing URL both send an empty string, never
            // null.
            if ((fileUrl = element) == null) {
                fileUrl = "";
            }
            final String fileName = $tempFileMessage.getName();
            final ServerSideData serverSideData2 = $data.serverSideData;
            int fileSize;
            // Size choice: a server size of -1 means the local file's size is used (server -1 and
            // local 2048 sends 2048), no server data sends 0, and otherwise the server's size is
            // sent.
            if ((serverSideData2 == null) ? false : (serverSideData2.fileSize == -1)) {
                fileSize = $tempFileMessage.getSize();
            }
            else if (serverSideData2 == null) {
                fileSize = 0;
            }
            else {
                fileSize = serverSideData2.fileSize;
            }
            final String mimeType = $tempFileMessage.getType();
            final String customType = $data.customType;
            final String data2 = $data.data;
            final ServerSideData serverSideData3 = $data.serverSideData;
            String thumbnails;
            if (serverSideData3 == null) {
                thumbnails = null;
            }
            else {
                thumbnails = serverSideData3.thumbnails;
            }
            // Auth is requested only when server data exists and asks for it; without server data
            // the thumbnails are null as well.
            final boolean requireAuth = serverSideData3 != null && serverSideData3.requireAuth;
            final MentionType mentionType = $data.mentionType;
            final List<String> mentionedUserIds = $data.mentionedUserIds;
            final PolicyMode pushNotificationDeliveryOption = $data.pushNotificationDeliveryOption;
            final List<MessageMetaArray> metaArrays = $data.metaArrays;
            // File messages never send alert options.
            final AppleCriticalAlertOptions alertOptions = null;
            final boolean replyToChannel = $data.replyToChannel;
            final User2 user = this$0.context.getUser();
            // The pending message's request id is also the second argument to send, and get() is
            // read here, so fetch returns only after the reply is in hand.
            final Object result = requestQueue.send(new FileMessageCreateRequest(open, requestId, ts, url, fileUrl, fileName, fileSize, mimeType, customType, data2, thumbnails, requireAuth, mentionType, mentionedUserIds, pushNotificationDeliveryOption, metaArrays, alertOptions, replyToChannel, user), $tempFileMessage.requestId).get();
            // A null reply throws inside the try and is therefore reported as a ChatException with
            // code 0.
            Intrinsics.checkNotNullExpressionValue(result, "context.requestQueue.sen\u2026estId\n            ).get()");
            response = (ApiResult) result;
        }
        catch (Exception ex) {
            // Any failure while building, queuing or awaiting the request is wrapped with its
            // cause kept, including a reply that is not an ApiResult.
            throw new ChatException(ex, 0);
        }
        if (response instanceof ApiResult.ApiSuccess) {
            final String string = ((ApiResult.ApiSuccess)response).value.toString();
            Intrinsics.checkNotNullExpressionValue(string, "response.value.toString()");
            return new MessageCommand2(string, 1, true);
        }
        if (response instanceof ApiResult.ApiError) {
            // An error response rethrows the exception it carries, without wrapping it.
            throw ((ApiResult.ApiError)response).error;
        }
        // Reached only when the reply is neither a success nor an error result.
        throw new ChatException("Unexpected response to the message request.", 800130);
    }
}
