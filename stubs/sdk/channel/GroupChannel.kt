// Stand-in for the chat SDK's group channel (not in the copy): a channel of the connected user with its
// members and the user's own state in it ({"members", "member_count", "last_message", "unread_message_count",
// "unread_mention_count", "member_state", "push_trigger_option", "invited_at", "custom_type", "is_super",
// "is_public", "is_broadcast", "is_exclusive", "is_distinct", "hidden_state", "read_receipt"}), and the
// operations of the app's chat jobs: list query, fetch by URL, read receipts, push option, channel update.
package channel

import app.alert.BaseMessage
import app.channel2.LocalCacheManager
import app.command.MarkReadCommand
import app.params.ChannelListQuery
import app.params.GroupChannelUpdateParams
import app.room.member.MemberState
import app.room.member.RoomMember
import app.util.getAsOrNull
import client.cache.ClientContext
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sendbird.android.SendbirdChat
import chat.request.GetGroupChannelRequest
import chat.request.GroupChannelUpdateRequest
import chat.request.PushPreferenceRequest
import errors.ChatException
import group.channel.query.GroupChannelListQuery
import handlers.CompletionHandler
import message.sync.ChannelFactory
import message.sync.MessageChunk
import network.ResponseCallback
import responses.ApiResult
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.atomic.AtomicLong

class GroupChannel(
    channelManager: LocalCacheManager,
    context: ClientContext,
    messageManager: ChannelFactory,
    obj: JsonObject,
) : BaseChannel(channelManager, context, messageManager, obj) {
    enum class PushTriggerOption(val value: String) {
        DEFAULT("default"), ALL("all"), OFF("off"), MENTION_ONLY("mention_only");

        companion object {
            fun from(value: String?): PushTriggerOption = entries.firstOrNull { it.value == value } ?: DEFAULT
        }
    }

    var customType: String = ""
    var members: List<RoomMember> = emptyList()
        private set
    var memberCount: Int = 0
    var lastMessage: BaseMessage? = null
    var unreadMessageCount: Int = 0
    var unreadMentionCount: Int = 0
    var myMemberState: MemberState = MemberState.NONE
    var myPushTriggerOption: PushTriggerOption = PushTriggerOption.DEFAULT
    var invitedAt: Long = 0L
    var isSuper: Boolean = false
    var isPublic: Boolean = false
    var isBroadcast: Boolean = false
    var isExclusive: Boolean = false
    var isDistinct: Boolean = false
    var hiddenState: HiddenState = HiddenState.UNHIDDEN
    /** Per member, until when they have read the channel. */
    val readReceipts: MutableMap<String, Long> = ConcurrentHashMap()
    /** Who is typing: user id to the time the typing status came and the user (pruned after 10 s). */
    @JvmField
    val cachedTypingStatus: MutableMap<String, Pair<Long, app.room.member.User2>> = ConcurrentHashMap()
    var messageChunk: MessageChunk? = null
        private set
    val messageOffsetTimestamp = AtomicLong(0L)

    val isHidden: Boolean get() = hiddenState != HiddenState.UNHIDDEN

    /** Members can come and go (not a super or broadcast channel). */
    val isMutableGroup: Boolean get() = !isSuper && !isBroadcast

    init {
        applyGroup(obj)
    }

    override fun updateFromJson(obj: JsonObject) {
        super.updateFromJson(obj)
        applyGroup(obj)
    }

    private fun applyGroup(obj: JsonObject) {
        obj.getAsOrNull<String>("custom_type")?.let { customType = it }
        obj.getAsOrNull<JsonArray>("members")?.let { array ->
            members = array.mapNotNull { (it as? JsonObject)?.let { m -> RoomMember(context, m) } }
        }
        memberCount = obj.getAsOrNull<Int>("member_count") ?: members.size
        if (obj.has("last_message")) {
            lastMessage = obj.getAsOrNull<JsonObject>("last_message")?.let {
                BaseMessage.create(context, channelManager, it, url, ConversationType.GROUP)
            }
        }
        obj.getAsOrNull<Int>("unread_message_count")?.let { unreadMessageCount = it }
        obj.getAsOrNull<Int>("unread_mention_count")?.let { unreadMentionCount = it }
        obj.getAsOrNull<String>("member_state")?.let { myMemberState = MemberState.fromValueOrNone(it) }
        obj.getAsOrNull<String>("push_trigger_option")?.let { myPushTriggerOption = PushTriggerOption.from(it) }
        obj.getAsOrNull<Long>("invited_at")?.let { invitedAt = it }
        obj.getAsOrNull<Boolean>("is_super")?.let { isSuper = it }
        obj.getAsOrNull<Boolean>("is_public")?.let { isPublic = it }
        obj.getAsOrNull<Boolean>("is_broadcast")?.let { isBroadcast = it }
        obj.getAsOrNull<Boolean>("is_exclusive")?.let { isExclusive = it }
        obj.getAsOrNull<Boolean>("is_distinct")?.let { isDistinct = it }
        obj.getAsOrNull<String>("hidden_state")?.let { hiddenState = HiddenState.fromValue(it) }
        obj.getAsOrNull<JsonObject>("read_receipt")?.entrySet()?.forEach { (userId, ts) -> readReceipts[userId] = ts.asLong }
    }

    override fun toJson(): JsonObject = super.toJson().apply {
        addProperty("channel_type", ConversationType.GROUP.value)
        addProperty("custom_type", customType)
        add("members", JsonArray().also { array -> members.forEach { array.add(it.toJson()) } })
        addProperty("member_count", memberCount)
        lastMessage?.let { add("last_message", it.toJson()) }
        addProperty("unread_message_count", unreadMessageCount)
        addProperty("unread_mention_count", unreadMentionCount)
        addProperty("member_state", myMemberState.value)
        addProperty("push_trigger_option", myPushTriggerOption.value)
        addProperty("invited_at", invitedAt)
        addProperty("is_super", isSuper)
        addProperty("is_public", isPublic)
        addProperty("is_broadcast", isBroadcast)
        addProperty("is_exclusive", isExclusive)
        addProperty("is_distinct", isDistinct)
        addProperty("hidden_state", hiddenState.value)
        add("read_receipt", JsonObject().also { r -> readReceipts.forEach { (k, v) -> r.addProperty(k, v) } })
    }

    override fun describe(): String = super.describe() +
        " GroupChannel{customType='$customType', memberCount=$memberCount, unread=$unreadMessageCount, lastMessage=$lastMessage}"

    /** The poll with this id that the channel's last message carries, if any. */
    fun findLinkedData(id: Long?): poll.Poll? = lastMessage?.linkedData?.takeIf { it.id == id }

    /** A message sent here becomes the last one when it is newer; true when the channel changed. */
    @Synchronized
    fun applySentMessage(message: BaseMessage): Boolean {
        val last = lastMessage
        if (last != null && last.createdAt > message.createdAt) return false
        lastMessage = message
        return true
    }

    /** Keeps the known synced range of messages, merging it into the one held. */
    @Synchronized
    fun tryCacheChunk(chunk: MessageChunk): Boolean {
        val current = messageChunk
        if (current == null) {
            messageChunk = chunk
            return true
        }
        return current.merge(chunk)
    }

    /** Takes the synced range the cache holds for this channel (another copy of it may have moved it). */
    @Synchronized
    fun refreshChunk() {
        val held = channelManager.channelCache.getChannel(url)
        if (held != null && held !== this) messageChunk = held.messageChunk
    }

    @Synchronized
    fun resetMessageChunk() {
        messageChunk = null
    }

    /** Keeps the time the user has read the channel up to, from the server's READ answer. */
    fun markRead(ts: Long, userId: String) {
        readReceipts[userId] = ts
    }

    /** Tells the server the user has read the channel up to now. */
    fun markAsRead(handler: CompletionHandler?) {
        context.requestQueue.send(MarkReadCommand(url), false, ResponseCallback<Any> { result ->
            when (result) {
                is ApiResult.ApiSuccess -> {
                    unreadMessageCount = 0
                    unreadMentionCount = 0
                    context.currentUser?.let { readReceipts[it.userId] = System.currentTimeMillis() }
                    handler?.onResult(null)
                }
                is ApiResult.ApiError -> handler?.onResult(result.error)
            }
        })
    }

    /** Whether this user's pushes come for the channel. */
    fun setMyPushTriggerOption(option: PushTriggerOption, handler: CompletionHandler?) {
        val user = context.currentUser
        if (user == null) {
            handler?.onResult(ChatException("Connection must be made before you set the push option.", 800101))
            return
        }
        context.requestQueue.enqueue(PushPreferenceRequest(user.userId, url, option), null) { result ->
            when (result) {
                is ApiResult.ApiSuccess -> {
                    myPushTriggerOption = option
                    handler?.onResult(null)
                }
                is ApiResult.ApiError -> handler?.onResult(result.error)
            }
        }
    }

    fun updatePushTriggerOption(option: PushTriggerOption, handler: CompletionHandler?) =
        setMyPushTriggerOption(option, handler)

    /** Changes the channel's own fields (name, custom type, data). */
    fun updateChannel(params: GroupChannelUpdateParams, handler: GroupChannelHandler?) {
        context.requestQueue.enqueue(GroupChannelUpdateRequest(url, params), null) { result ->
            when (result) {
                is ApiResult.ApiSuccess -> {
                    updateFromJson(result.value)
                    channelManager.channelCache.upsertChannel(this, true)
                    handler?.onResult(this, null)
                }
                is ApiResult.ApiError -> handler?.onResult(null, result.error)
            }
        }
    }

    fun interface GroupChannelHandler {
        fun onResult(channel: GroupChannel?, e: ChatException?)
    }

    /** Orders channels as a channel list with the given order shows them, first one first. */
    object ChannelComparator {
        @JvmStatic
        fun compare(a: GroupChannel, b: GroupChannel, order: group.channel.query.ChannelOrder): Int = when (order) {
            group.channel.query.ChannelOrder.LATEST_LAST_MESSAGE ->
                compareValues(b.lastMessage?.createdAt ?: b.createdAt, a.lastMessage?.createdAt ?: a.createdAt)
            group.channel.query.ChannelOrder.CHRONOLOGICAL -> compareValues(b.createdAt, a.createdAt)
            group.channel.query.ChannelOrder.CHANNEL_NAME_ALPHABETICAL -> a.name.compareTo(b.name)
            // Every pair ties in this stub, while Sendbird orders a list with this order by the
            // value of the metadata key the query names.
            group.channel.query.ChannelOrder.METADATA_VALUE_ALPHABETICAL -> 0
        }
    }

    companion object {
        /** A query that pages through the connected user's channels with the given order and filters. */
        fun createMyGroupChannelListQuery(params: ChannelListQuery): GroupChannelListQuery {
            val client = SendbirdChat.getInstance(true)!!
            return GroupChannelListQuery(client.context, client.localCacheManager, params)
        }

        /** The channel from the memory cache, or fetched from the server when not held. */
        fun getChannel(channelUrl: String, handler: GroupChannelHandler) {
            val client = SendbirdChat.getInstance(true)!!
            val manager = client.localCacheManager
            manager.channelCache.getChannel(channelUrl)?.let {
                handler.onResult(it, null)
                return
            }
            client.requestQueue.enqueue(GetGroupChannelRequest(channelUrl), null) { result ->
                when (result) {
                    is ApiResult.ApiSuccess -> handler.onResult(manager.upsertGroupChannel(result.value), null)
                    is ApiResult.ApiError -> handler.onResult(null, result.error)
                }
            }
        }

    }
}
