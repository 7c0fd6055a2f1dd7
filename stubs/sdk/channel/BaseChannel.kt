// Stand-in for the chat SDK's channel base (not in the copy): what every channel holds ({"channel_url",
// "name", "cover_url", "data", "created_at", "freeze", "metadata"}), and the operations the app's chat jobs
// use on it: sending text and file messages (through the ChannelFactory), metadata.
package channel

import app.alert.BaseMessage
import app.alert.FileMessage
import app.alert.ReactionEvent
import app.util.toJsonBody
import app.alert.UserMessage
import app.channel2.LocalCacheManager
import app.handler.MessageCallback
import app.metadata.MetadataRequest
import app.room.member.User2
import app.util.getAsOrNull
import client.cache.ClientContext
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sendbird.android.params.FileMessageCreateParams
import com.sendbird.android.params.UserMessageCreateParams
import errors.ChatException
import message.sync.ChannelFactory
import java.util.concurrent.ConcurrentHashMap

abstract class BaseChannel(
    val channelManager: LocalCacheManager,
    val context: ClientContext,
    val messageManager: ChannelFactory,
    obj: JsonObject,
) {
    @JvmField
    var url: String = ""
    var name: String = ""
    var coverUrl: String = ""
    var data: String = ""
    var createdAt: Long = 0L
    var isFrozen: Boolean = false
    val cachedMetaData: MutableMap<String, String> = ConcurrentHashMap()
    private var operatorsUpdatedAt = 0L
    private var metaDataUpdatedAt = 0L

    val channelType: ConversationType
        get() = if (this is OpenChannel) ConversationType.OPEN else ConversationType.GROUP

    init {
        applyBase(obj)
    }

    private fun applyBase(obj: JsonObject) {
        obj.getAsOrNull<String>("channel_url")?.let { url = it }
        obj.getAsOrNull<String>("name")?.let { name = it }
        obj.getAsOrNull<String>("cover_url")?.let { coverUrl = it }
        obj.getAsOrNull<String>("data")?.let { data = it }
        obj.getAsOrNull<Long>("created_at")?.let { createdAt = it }
        obj.getAsOrNull<Boolean>("freeze")?.let { isFrozen = it }
        obj.getAsOrNull<JsonObject>("metadata")?.let { meta ->
            meta.entrySet().forEach { (key, value) -> cachedMetaData[key] = value.asString }
        }
    }

    /** The channel's fields from a newer server JSON. */
    open fun updateFromJson(obj: JsonObject) = applyBase(obj)

    /**
     * Always NONE in this stub, and GroupChannel does not override it, while a Sendbird group
     * channel takes the user's role from the "my_role" value the server sends.
     */
    open fun getRole(): ChatRole = ChatRole.NONE

    /** Applies an operator list newer than the last one; false when ts is older. */
    open fun updateOperatorsIf(ts: Long, operators: List<User2>): Boolean {
        if (ts < operatorsUpdatedAt) return false
        operatorsUpdatedAt = ts
        return true
    }

    open fun toJson(): JsonObject = JsonObject().apply {
        addProperty("channel_url", url)
        addProperty("name", name)
        addProperty("cover_url", coverUrl)
        addProperty("data", data)
        addProperty("created_at", createdAt)
        addProperty("freeze", isFrozen)
        add("metadata", JsonObject().also { meta -> cachedMetaData.forEach { (k, v) -> meta.addProperty(k, v) } })
    }

    open fun describe(): String = "${javaClass.simpleName}{url='$url', name='$name', createdAt=$createdAt, isFrozen=$isFrozen}"

    override fun toString(): String = describe()

    /** Sends a text message: the pending copy comes back at once, the handler gets the sent one. */
    fun sendUserMessage(params: UserMessageCreateParams, handler: UserMessageHandler?): UserMessage =
        messageManager.sendUserMessage(this, params, handler)

    /** Sends a message whose file is already uploaded (the params carry its URL). */
    fun sendFileMessage(params: FileMessageCreateParams, handler: FileMessageHandler?): FileMessage =
        messageManager.sendFileMessage(this, params, handler)

    /** Sends a failed message again under its request id: the pending copy, then the sent one, take its place. */
    fun resendMessage(message: UserMessage, handler: UserMessageHandler?): UserMessage =
        messageManager.sendUserMessage(this, UserMessageCreateParams(message.message).apply {
            data = message.data; customType = message.customType; parentMessageId = message.parentMessageId
        }, handler, message.requestId)

    fun resendMessage(message: FileMessage, handler: FileMessageHandler?): FileMessage =
        messageManager.sendFileMessage(this, FileMessageCreateParams().apply {
            fileUrl = message.url; fileName = message.name; fileSize = message.size; mimeType = message.type
            data = message.data; customType = message.customType; parentMessageId = message.parentMessageId
        }, handler, message.requestId)

    /** Creates or updates metadata entries of the channel; the handler gets all of them. */
    fun updateMetaData(metaData: Map<String, String>, handler: MessageCallback) {
        context.requestQueue.enqueue(MetadataRequest(this is OpenChannel, url, metaData), null, ChannelResponseHandler(this, handler))
    }

    /** Applies metadata the server sent at ts; older updates than the last applied one are ignored. */
    @Synchronized
    fun mergeMetaData(ts: Long, metaData: Map<String, String?>) {
        if (ts < metaDataUpdatedAt) return
        metaDataUpdatedAt = ts
        metaData.forEach { (key, value) -> if (value == null) cachedMetaData.remove(key) else cachedMetaData[key] = value }
    }

    /** Adds the current user's reaction (an emoji key) to a message; the handler gets the change. */
    fun addReaction(message: BaseMessage, key: String, handler: ReactionEvent.ReactionHandler?) {
        context.requestQueue.enqueue(
            chat.request.AddReactionRequest(this is OpenChannel, url, message.messageId, key, context.currentUser), null
        ) { result ->
            when (result) {
                is responses.ApiResult.ApiSuccess -> {
                    val event = ReactionEvent(result.value)
                    message.applyReactionEvent(event)
                    handler?.onResult(event, null)
                }
                is responses.ApiResult.ApiError -> handler?.onResult(null, result.error)
            }
        }
    }

    /** Reports a message to the service's moderators with a category and a description. */
    fun reportMessage(message: BaseMessage, category: String, description: String?, handler: handlers.CompletionHandler?) {
        val request = object : api.PushRequest {
            override fun getUrl(): String = network.ApiEndpoint.GROUPCHANNELS_CHANNELURL_REPORT_MESSAGES_MESSAGEID.publicUrl()
                .format(responses.encode(url), message.messageId)
            override fun body(): okhttp3.RequestBody = JsonObject().apply {
                addProperty("report_category", category)
                addProperty("reporting_user_id", context.currentUser?.userId)
                description?.let { addProperty("report_description", it) }
            }.toJsonBody()
        }
        context.requestQueue.enqueue(request, null) { result ->
            handler?.onResult((result as? responses.ApiResult.ApiError)?.error)
        }
    }

    /** The channel as bytes, for the local cache. */
    fun serialize(): ByteArray = toJson().toString().toByteArray(Charsets.UTF_8)

    companion object {
        /** A channel the local cache kept as bytes. */
        fun deserialize(bytes: ByteArray): BaseChannel? {
            val client = com.sendbird.android.SendbirdChat.getInstance(false) ?: return null
            val json = JsonParser.parseString(String(bytes, Charsets.UTF_8)).asJsonObject
            return if (json.get("channel_type")?.asString == ConversationType.OPEN.value) {
                OpenChannel(client.localCacheManager, client.context, client.localCacheManager.channelFactory, json)
            } else {
                client.localCacheManager.upsertGroupChannel(json)
            }
        }
    }

    fun interface UserMessageHandler {
        fun onResult(message: UserMessage?, e: ChatException?)
    }

    fun interface FileMessageHandler {
        fun onResult(message: FileMessage?, e: ChatException?)
    }

    fun interface MessageHandler {
        fun onResult(message: BaseMessage?, e: ChatException?)
    }
}
