// Stand-in for the chat SDK's message manager (not in the copy): sends the messages of a channel. A send
// gives back a pending copy at once (the collections show it), goes out as a MESG or FILE command whose ack
// carries the sent message (SendCommandResultHandler), falls back to HTTP when the socket cannot take it
// (UserMessageSendTask, FileMessageSendTask), and a failure turns the pending copy into a failed one.
package message.sync

import app.alert.BaseMessage
import app.alert.FileMessage
import app.alert.SendingStatus
import app.alert.UserMessage
import app.channel2.LocalCacheManager
import app.channel2.SendFileMessageData
import app.channel2.ServerSideData
import app.command.FileMessageCommand
import app.command.UserMessageParams
import channel.BaseChannel
import client.cache.ClientContext
import com.google.gson.JsonObject
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.UserMessageCreateParams
import network.ResponseCallback
import responses.ApiResult
import responses.ResponseUtils
import threading.NamedThreadFactory
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import requests.toGetRequest

class ChannelFactory(@JvmField val context: ClientContext, val channelManager: LocalCacheManager) {
    val executor: ExecutorService = Executors.newSingleThreadExecutor(NamedThreadFactory("mm-e"))
    val autoResender = AutoResender(channelManager.channelCache)

    /** What a file upload's result reads about the connection. */
    val connectionState = ConnectionStatus()

    inner class ConnectionStatus {
        /** Whether the socket is up (the connection is authenticated). */
        val isOpen: Boolean
            get() = com.sendbird.android.SendbirdChat.getInstance(false)?.connection?.currentState?.get() is app.connection2.AuthenticatedState

        fun isNetworkAvailable(): Boolean {
            val manager = context.context.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as? android.net.ConnectivityManager
            @Suppress("DEPRECATION")
            return manager?.activeNetworkInfo?.isConnected ?: false
        }
    }

    private fun pendingJson(channel: BaseChannel, type: String, data: String?, customType: String?, parentMessageId: Long, requestId: String?) =
        JsonObject().apply {
            addProperty("type", type)
            addProperty("req_id", requestId ?: ResponseUtils.requestIdCounter.incrementAndGet().toString())
            addProperty("channel_url", channel.url)
            addProperty("channel_type", channel.channelType.value)
            addProperty("created_at", System.currentTimeMillis())
            addProperty("sending_status", SendingStatus.PENDING.value)
            data?.let { addProperty("data", it) }
            customType?.let { addProperty("custom_type", it) }
            addProperty("parent_message_id", parentMessageId)
            context.currentUser?.let { add("user", it.toJson()) }
        }

    /**
     * A page of the channel's messages around a time (Right) or a message id (Left), as the list parameters
     * ask (sizes before and after, inclusive, order); blocks until the server answers.
     */
    @Throws(errors.ChatException::class)
    fun fetchMessages(channel: BaseChannel, anchor: responses.Cursor2<Long, Long>, params: app.params.MessageListParams): List<BaseMessage> {
        val request = chat.request.MessageListRequest(
            channel is channel.OpenChannel, channel.url, anchor, params, params.replyType, params.showSubchannelMessagesOnly,
            false, network.ClientProfile.DEFAULT,
        ).toGetRequest()
        val json = when (val result = context.requestQueue.send(request, null).get()) {
            is ApiResult.ApiSuccess -> result.value
            is ApiResult.ApiError -> throw result.error
        }
        return json.getAsJsonArray("messages")?.mapNotNull { element ->
            (element as? JsonObject)?.let { BaseMessage.create(context, channelManager, it, channel.url, channel.channelType) }
        } ?: emptyList()
    }

    /** Sends a message; a resend gives the failed message's [requestId]. */
    fun sendUserMessage(channel: BaseChannel, params: UserMessageCreateParams, handler: BaseChannel.UserMessageHandler?, requestId: String? = null): UserMessage {
        val json = pendingJson(channel, "MESG", params.data, params.customType, params.parentMessageId, requestId)
        json.addProperty("message", params.message)
        val pending = UserMessage(context, channelManager, json)
        app.media.events.DispatchRunnable(6, this, channel, pending).run()
        val command = UserMessageParams(
            pending.requestId, params.parentMessageId, channel.url, params.message, params.data, params.customType,
            params.mentionType, params.mentionedMessageTemplate, params.mentionedUserIds,
            params.pushNotificationDeliveryOption, params.metaArrays, params.translationTargetLanguages,
            params.appleCriticalAlertOptions, params.pollId, params.replyToChannel,
            UserMessageSendTask(this, channel, pending, params),
        )
        context.requestQueue.send(
            command, true,
            SendCommandResultHandler<Any>(command, channelManager, channel, this, channel, { message, e -> handler?.onResult(message, e) }, pending)
        )
        return pending
    }

    fun sendFileMessage(channel: BaseChannel, params: FileMessageCreateParams, handler: BaseChannel.FileMessageHandler?, requestId: String? = null): FileMessage {
        val json = pendingJson(channel, "FILE", params.data, params.customType, params.parentMessageId, requestId)
        // Only the file URL from the params goes into the message; a local file in the params is
        // never uploaded here, whereas the chat SDK uploads such a file before the FILE command
        // goes out.
        json.add("file", JsonObject().apply {
            addProperty("url", params.fileUrl.orEmpty())
            addProperty("name", params.fileName.orEmpty())
            addProperty("type", params.mimeType.orEmpty())
            addProperty("size", params.fileSize ?: 0)
        })
        val pending = FileMessage(context, channelManager, json)
        app.media.events.DispatchRunnable(6, this, channel, pending).run()
        val fileData = SendFileMessageData(
            pending, params.data, params.customType, params.mentionType, params.mentionedUserIds,
            params.pushNotificationDeliveryOption, null, params.replyToChannel, null,
        ).also { it.serverSideData = ServerSideData(params.fileUrl.orEmpty(), null, params.fileSize ?: -1, false) }
        val command = FileMessageCommand(
            pending.requestId, params.parentMessageId, channel.url, params.fileUrl, params.fileName,
            params.mimeType, params.fileSize ?: 0, params.data, params.customType, null, false, params.mentionType,
            params.mentionedUserIds, params.pushNotificationDeliveryOption, null, null, params.replyToChannel,
            FileMessageSendTask(this, channel, pending, fileData),
        )
        context.requestQueue.send(command, true, ResponseCallback<Any> { result ->
            when (result) {
                is ApiResult.ApiSuccess -> {
                    val sent = BaseMessage.createMessage(context, channelManager, result.value as app.command.SocketCommand) as? FileMessage
                    if (sent == null) {
                        notifyFailure(channel, pending, pending.failed(800130)) { handler?.onResult(it as FileMessage?, null) }
                    } else {
                        sent.sendingStatus = SendingStatus.SUCCEEDED
                        if (channel is channel.GroupChannel && channel.applySentMessage(sent)) {
                            channelManager.channelCache.upsertChannel(channel, true)
                        }
                        channelManager.channelCache.upsertMessages(channel, listOf(sent))
                        channelManager.broadcaster.broadcast(SentMessageBroadcast(channel, sent))
                        handler?.onResult(sent, null)
                    }
                }
                is ApiResult.ApiError -> notifyFailure(channel, pending, pending.failed(result.error.code)) {
                    handler?.onResult(it as FileMessage?, result.error)
                }
            }
        })
        return pending
    }

    private fun <T : BaseMessage> T.failed(code: Int): T = BaseMessage.clone(this).also {
        it.sendingStatus = SendingStatus.FAILED
        it.errorCode = code
    }

    /** The pending message becomes the failed one in the cache and the collections; then block runs. */
    fun notifyFailure(channel: BaseChannel, pending: BaseMessage, failed: BaseMessage?, block: (BaseMessage?) -> Unit) {
        if (failed != null) channelManager.channelCache.upsertMessages(channel, listOf(failed))
        block(failed)
    }
}
