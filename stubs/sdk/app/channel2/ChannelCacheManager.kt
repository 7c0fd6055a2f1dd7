// Stand-in for the chat SDK's channel cache manager (not in the copy): the channels the SDK holds in memory,
// the messages that are pending or failed in them, and the listeners (the message collections) told of
// each change to a message. The local database side (loading, syncing) belongs to the local cache, which
// the app keeps off (InitParams.useCaching = false) and which is not restored here: those calls fail.
package app.channel2

import app.alert.BaseMessage
import app.alert.SendingStatus
import app.channel.cache.ChannelStore
import app.channel.cache.MessageUpsertResult
import app.channel.cache.ResultListener
import channel.BaseChannel
import channel.GroupChannel
import client.cache.ClientContext
import java.util.concurrent.ConcurrentHashMap

class ChannelCacheManager(val context: ClientContext, val store: ChannelStore) {
    private val channels = ConcurrentHashMap<String, BaseChannel>()
    /** Pending and failed messages, per channel URL. */
    private val localMessages = ConcurrentHashMap<String, MutableList<BaseMessage>>()
    private val resultListeners = ConcurrentHashMap<String, ResultListener>()

    val channelSync = SyncRunner("channel sync")
    val messageSync = SyncRunner("message sync")

    val allChannels: List<GroupChannel> get() = channels.values.filterIsInstance<GroupChannel>()

    fun getChannel(channelUrl: String): GroupChannel? = channels[channelUrl] as? GroupChannel

    /** The held group channels (the name the typing-status pruner reads them by). */
    fun getAll(): List<GroupChannel> = allChannels

    /** Keeps the channel; an instance already held for the URL takes its fields and is returned. */
    fun upsertChannel(channel: BaseChannel, keepInMemory: Boolean = true): BaseChannel {
        val held = channels[channel.url]
        if (held != null && held !== channel) {
            held.updateFromJson(channel.toJson())
            return held
        }
        if (keepInMemory) channels[channel.url] = channel
        return channel
    }

    /** The name the copy's response callbacks give upsertChannel. */
    fun putChannel(channel: BaseChannel, keepInMemory: Boolean): BaseChannel = upsertChannel(channel, keepInMemory)

    /** Keeps the polls of a changelog page, or brings the held copies up to date. */
    fun upsertPolls(polls: List<poll.Poll>) = polls.forEach { context.linkedDataCache.update(it) }

    /** Keeps a page of a channel's messages (the name the message sync uses). */
    fun loadWithDefaults(channel: BaseChannel, messages: List<BaseMessage>) = upsertMessages(channel, messages)

    fun upsertChannels(list: List<BaseChannel>, keepInMemory: Boolean = true): List<BaseChannel> =
        list.map { upsertChannel(it, keepInMemory) }

    fun saveChannels(list: List<GroupChannel>, keepInMemory: Boolean) {
        upsertChannels(list, keepInMemory)
    }

    fun deleteChannels(channelUrls: List<String>) {
        channelUrls.forEach {
            channels.remove(it)
            localMessages.remove(it)
        }
    }

    /** Records messages of a channel: a sent or received one replaces its pending or failed copy. */
    fun upsertMessages(channel: BaseChannel, messages: List<BaseMessage>, notify: Boolean = true): List<MessageUpsertResult> {
        val results = messages.map { message -> upsertMessage(channel, message) }
        if (notify) results.forEach { result -> resultListeners.values.forEach { it.onResult(result) } }
        return results
    }

    private fun upsertMessage(channel: BaseChannel, message: BaseMessage): MessageUpsertResult {
        val list = localMessages.getOrPut(channel.url) { mutableListOf() }
        synchronized(list) {
            val previous = list.firstOrNull { it.requestId.isNotEmpty() && it.requestId == message.requestId }
            if (previous != null) list.remove(previous)
            if (message.sendingStatus == SendingStatus.PENDING || message.sendingStatus == SendingStatus.FAILED) {
                list.add(message)
            }
            val type = when {
                previous == null && message.sendingStatus == SendingStatus.PENDING -> MessageUpsertResult.UpsertType.PENDING_CREATED
                previous?.sendingStatus == SendingStatus.PENDING && message.sendingStatus == SendingStatus.FAILED ->
                    MessageUpsertResult.UpsertType.PENDING_TO_FAILED
                previous?.sendingStatus == SendingStatus.PENDING && message.sendingStatus == SendingStatus.SUCCEEDED ->
                    MessageUpsertResult.UpsertType.PENDING_TO_SUCCEEDED
                previous?.sendingStatus == SendingStatus.FAILED && message.sendingStatus == SendingStatus.PENDING ->
                    MessageUpsertResult.UpsertType.FAILED_TO_PENDING
                previous?.sendingStatus == SendingStatus.FAILED && message.sendingStatus == SendingStatus.SUCCEEDED ->
                    MessageUpsertResult.UpsertType.FAILED_TO_SUCCEEDED
                else -> MessageUpsertResult.UpsertType.NOTHING
            }
            return MessageUpsertResult(previous, message, type)
        }
    }

    /** The messages of the channel that are pending or failed, oldest first. */
    fun getLocalMessages(channelUrl: String): List<BaseMessage> =
        localMessages[channelUrl]?.let { list -> synchronized(list) { list.sortedBy { it.createdAt } } } ?: emptyList()

    fun clearMessages(channelUrls: List<String>) {
        channelUrls.forEach { localMessages.remove(it) }
    }

    /** The message collections' name for the in-memory message store (this manager) and its clearing. */
    val messageStore: ChannelCacheManager get() = this

    fun clear(channelUrls: List<String>) = clearMessages(channelUrls)

    /** A message collection's channel, kept (or let go when keepInMemory is false: nothing to do in memory). */
    fun updateChannel(channel: BaseChannel, keepInMemory: Boolean) {
        if (keepInMemory) upsertChannel(channel, true)
    }

    fun addResultListener(key: String, listener: ResultListener) {
        resultListeners[key] = listener
    }

    fun removeResultListener(key: String) {
        resultListeners.remove(key)
    }

    /** Loads the cached channels from the local database. */
    fun loadChannels(): Unit = throw UnsupportedOperationException(NOT_RESTORED)

    fun getChannelsByUrls(channelUrls: List<String>): List<GroupChannel> = channelUrls.mapNotNull { getChannel(it) }

    /** Channel sync keeps the local database's channels up to date (local cache only). */
    fun startSync(query: Any): Unit = throw UnsupportedOperationException(NOT_RESTORED)

    fun isSyncing(order: Any): Boolean = false

    fun isSyncCompleted(): Boolean = throw UnsupportedOperationException(NOT_RESTORED)

    fun getSyncedChannelUrls(order: Any): Set<String> = throw UnsupportedOperationException(NOT_RESTORED)

    /** The local database's message table access, once the database was opened. */
    val messageDao get() = store.messageDao

    /** The failed messages the local database keeps for auto-resending. */
    fun loadPendingMessages(): List<BaseMessage> = throw UnsupportedOperationException(NOT_RESTORED)

    /** Loads the cached messages from the local database. */
    fun loadMessages(): Unit = throw UnsupportedOperationException(NOT_RESTORED)

    fun clearMemoryCache() {
        channels.clear()
        localMessages.clear()
    }

    /** Empties the local database when it was opened. */
    fun clearDb() {
        if (!store.isOpened) return
        store.channelDao?.writableDb?.delete("sendbird_channel_table", null, null)
        store.messageDao?.writableDb?.delete("sendbird_message_table", null, null)
    }

    inner class SyncRunner(private val name: String) {
        val context: ClientContext get() = this@ChannelCacheManager.context

        fun start(threads: Int = 1): Unit = throw UnsupportedOperationException("$name ($threads threads): $NOT_RESTORED")

        /** Nothing runs without the local cache, so there is nothing to stop. */
        fun stop() = Unit
    }

    private companion object {
        const val NOT_RESTORED = "the chat SDK's local cache is not restored; initialize it with useCaching = false"
    }
}
