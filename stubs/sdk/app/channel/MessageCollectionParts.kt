// Stand-ins for pieces of the chat SDK's message collection that the copy builds or calls but does not hold:
// the start task's two callbacks (CacheInitTask for the cached page, InitStep when the collection was
// already started), the channel refresh run after a reconnect (ChannelChangeLogsTask), and the message and
// client members the collection reads under its own names.
package app.channel

import app.alert.BaseMessage
import app.alert.SendingStatus
import app.alert.ThreadInfoUpdateEvent
import app.alert.UserMessage
import app.channel2.LocalCacheManager
import channel.ConversationType
import chat.request.GetGroupChannelRequest
import client.cache.ClientContext
import errors.ChatException
import filter.MessageListFlags
import pl.PendingCallback
import poll.Poll
import responses.ApiResult
import responses.HashUtils
import java.util.concurrent.atomic.AtomicReference

/** The cached page of a starting collection (what the set holds then) or the error of reading it. */
class CacheInitTask(
    private val errorRef: AtomicReference<Exception>,
    private val collection: MessageCollection,
    private val handler: PendingCallback?,
) : (MessageCollection) -> Unit {
    override fun invoke(messageCollection: MessageCollection) {
        val error = errorRef.get()
        if (error != null) {
            handler?.onCacheResult(null, error as? ChatException ?: ChatException(error, 0))
            return
        }
        val cached = synchronized(collection.messageSet) { ArrayList(collection.messageSet.messages) }
        handler?.onCacheResult(cached, null)
    }
}

/** A collection that was already started is not started again: its handler hears so. */
object InitStep : (PendingCallback) -> Unit {
    override fun invoke(callback: PendingCallback) {
        callback.onApiResult(null, ChatException("Collection has already been initialized.", 800100))
    }
}

/** Fetches the collection's channel again: an update, or, when the server no longer has it for the user, its deletion. */
class ChannelChangeLogsTask(
    private val channelManager: LocalCacheManager,
    private val type: ConversationType,
    private val channelUrl: String,
    private val collection: MessageCollection,
) : () -> Unit {
    override fun invoke() {
        if (type != ConversationType.GROUP) return
        when (val result = channelManager.requestQueue.send(GetGroupChannelRequest(channelUrl), null).get()) {
            is ApiResult.ApiSuccess ->
                collection.onChannelUpdated(CollectionEvent.CHANNEL_CHANGELOG, channelManager.upsertGroupChannel(result.value))
            is ApiResult.ApiError -> if (result.error.code == 400108 || result.error.code == 400201) {
                collection.handleChannelDeleted(CollectionEvent.CHANNEL_CHANGELOG, channelUrl)
            }
        }
    }
}

/** Whether the message is one the collection's list parameters keep. */
fun app.params.MessageListParams.belongsTo(message: BaseMessage): Boolean = accepts(message)

/** The sending status an event's messages share; the collection keys its handler calls with it. */
val BaseMessage.sortKey: SendingStatus get() = sendingStatus

/** A message that is not itself a reply (its replies, if held, follow it). */
fun BaseMessage.isParentMessage(): Boolean = parentMessageId <= 0L

fun BaseMessage.isChildOf(parent: BaseMessage): Boolean = parentMessageId > 0L && parentMessageId == parent.messageId

class ChildMessageFilter(private val parent: BaseMessage) : (BaseMessage) -> Boolean {
    override fun invoke(message: BaseMessage): Boolean = message.isChildOf(parent)
}

/** Messages here keep no thread info (the app's lists do not ask for it), so there is nothing to apply. */
@Suppress("UNUSED_PARAMETER")
fun BaseMessage.applyThreadInfoUpdateEvent(event: ThreadInfoUpdateEvent): Boolean = false

/** Leaves out of the message what the list did not ask for (its reactions). */
fun BaseMessage.applyPayloadFilter(filter: MessageListFlags) {
    if (!filter.includeReactions) reactions.clear()
}

val UserMessage.poll: Poll? get() = linkedData

fun UserMessage.updatePoll(poll: Poll): Boolean = linkedData?.update(poll) ?: false

/** The factory the collection turns stored messages into messages with. */
val BaseMessage.Companion.factory: BaseMessage.Factory get() = BaseMessage.Factory

/** The time channel and message changelogs start from when nothing else tells (kept by the channel list). */
val ClientContext.changelogBaseTs: Long
    get() = HashUtils.preferences?.getLong("KEY_CHANGELOG_BASE_TS", 0L) ?: 0L
