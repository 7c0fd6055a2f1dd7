/*
 * Declares the server-facing message operations the sync code relies on: changelog fetches, chunk
 * loads, creating, resending, uploading, updating, deleting and cancelling messages. Some calls
 * return the resulting message directly, and others report only through a handler.
 * getMessageChangeLogs has a default body that forwards to fetchMessages, so an implementation
 * supplies only fetchMessages.
 */
package message.sync

import app.alert.BaseMessage
import app.alert.FileMessage
import app.alert.ReplyType
import app.alert.UserMessage
import app.params.MessageListParams
import channel.BaseChannel
import channel.CancelFileMessageHandler
import channel.CreateUserMessageHandler
import channel.DeleteMessageHandler
import channel.DeleteUserMessageHandler
import channel.GroupChannel
import channel.ResendHandler
import channel.RetrySyncHandler
import channel.UpdateMessageHandler
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.UserMessageCreateParams
import errors.ChatException
import filter.MessageListFlags
import handlers.ProgressHandler
import responses.Cursor2
import java.io.File
import java.util.concurrent.ExecutionException

interface MessageApi {
    @Throws(ChatException::class)
    fun fetchMessages(
        channel: BaseChannel,
        cursor: Cursor2<*, *>,
        flags: MessageListFlags,
        replyType: ReplyType
    ): MessageChangeLogsResult

    /**
     * Java callers must handle ChatException, InterruptedException and ExecutionException, and the
     * cursor must be a Right cursor carrying a Long.
     */
    @Throws(ChatException::class, InterruptedException::class, ExecutionException::class)
    fun loadMessageChunk(
        channel: BaseChannel,
        cursor: Cursor2.Right<Long>,
        params: MessageListParams
    ): ArrayList<BaseMessage>

    /**
     * The progress handler is nullable, so a file message can be created without progress
     * reporting.
     */
    fun createFileMessage(
        channel: BaseChannel,
        params: FileMessageCreateParams,
        handler: ProgressHandler?
    ): FileMessage

    fun createUserMessage(
        channel: BaseChannel,
        params: UserMessageCreateParams,
        handler: CreateUserMessageHandler
    ): UserMessage

    fun resendUserMessage(channel: BaseChannel, message: UserMessage, handler: ResendHandler): UserMessage

    fun uploadFileMessage(
        channel: BaseChannel,
        message: FileMessage,
        file: File,
        progressHandler: ProgressHandler?
    ): FileMessage

    fun updateMessage(channel: BaseChannel, message: BaseMessage, requestId: String, handler: UpdateMessageHandler)

    /**
     * Unlike the other operations, this one takes a GroupChannel rather than any BaseChannel.
     */
    fun retrySync(
        sync: GroupChannel,
        timestamp: Long,
        handler: RetrySyncHandler
    )

    fun deleteMessage(
        channel: BaseChannel, message: BaseMessage,
        requestId: String,
        handler: DeleteMessageHandler
    )

    fun deleteUserMessage(channel: BaseChannel, message: UserMessage, handler: DeleteUserMessageHandler)

    fun cancelFileMessage(
        channel: BaseChannel, message: FileMessage, handler: CancelFileMessageHandler
    )

    /** The name the changelog fetch (ChangeLogCallable) gives fetchMessages. */
    @Throws(ChatException::class)
    fun getMessageChangeLogs(channel: BaseChannel, cursor: Cursor2<*, *>, flags: MessageListFlags, replyType: ReplyType): MessageChangeLogsResult =
        fetchMessages(channel, cursor, flags, replyType)
}
