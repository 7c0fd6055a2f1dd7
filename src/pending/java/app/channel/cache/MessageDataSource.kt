/*
 * Keeps pending and failed messages in memory per channel url, runs database tasks through the
 * inherited execute and executeTransaction calls, and tells registered listeners about state
 * changes. A batch goes through updateMemoryCache, which matches each message by requestId against
 * the cached pending and failed lists, moves it to the list for its new status and classifies the
 * transition. notifyUpsertResults then sends every result other than NOTHING to the listeners. The
 * two maps are shared state guarded by one ReentrantLock; listener broadcasts and most database
 * calls run outside that lock.
 */
package app.channel.cache

import ai.raltelio.dearmate.compose.ClearDbTask
import app.alert.BaseMessage
import app.alert.ReactionEvent
import app.alert.SendingStatus
import app.alert.ThreadInfoUpdateEvent
import app.params.MessageListParams
import poll.Poll
import poll.PollUpdateEvent
import poll.PollVoteEvent
import channel.BaseChannel
import channel.GroupChannel
import app.channel.CollectionManager
import broadcast.Broadcaster
import app.channel.cache.MessageUpsertResult.UpsertType.FAILED_TO_PENDING
import app.channel.cache.MessageUpsertResult.UpsertType.FAILED_TO_SUCCEEDED
import app.channel.cache.MessageUpsertResult.UpsertType.NOTHING
import app.channel.cache.MessageUpsertResult.UpsertType.PENDING_CREATED
import app.channel.cache.MessageUpsertResult.UpsertType.PENDING_TO_FAILED
import app.channel.cache.MessageUpsertResult.UpsertType.PENDING_TO_SUCCEEDED
import app.store.Clearable
import app.store.RecordStore
import app.logging.Logger
import client.cache.ClientContext
import java.util.concurrent.locks.ReentrantLock
import kotlin.concurrent.withLock

internal class MessageDataSource(
    private val database: ClientContext,
    private val config: ChannelStore,
) : Answer(), CathodeDataSource {

    // message state listeners
    private val broadcaster = Broadcaster<ResultListener>(copyOnWrite = false)
    // pending and failed messages, keyed by channel url
    private val pendingMessages: MutableMap<String, MutableList<BaseMessage>> = mutableMapOf()
    private val failedMessages: MutableMap<String, MutableList<BaseMessage>> = mutableMapOf()
    private val lock = ReentrantLock()

    companion object {

        // Removes only the first entry with a matching requestId and returns it, or null if none
        // matches; later duplicates stay in the list.
        private fun removeByRequestId(
            requestId: String, list: MutableList<BaseMessage>,
        ): BaseMessage? {
            val iterator = list.iterator()
            while (iterator.hasNext()) {
                val message = iterator.next()
                if (message.requestId == requestId) {
                    iterator.remove()
                    return message
                }
            }
            return null
        }

    }

    override fun getDatabase(): ClientContext {
        return this.database
    }

    override fun getConfig(): ChannelStore {
        return this.config
    }

    /**
     * Returns the config's syncState as the Clearable.
     */
    override fun getRequestHandler(): Clearable {
        return this.config.syncState
    }

    /**
     * Registers the listener under the given key; deleteChannel removes it by the same key.
     */
    override fun updateSyncState(key: String, listener: CollectionManager.MessageListener) {
        this.broadcaster.update(false, key, listener)
    }

    /**
     * Results are broadcast one at a time in list order, and each goes to every registered
     * listener.
     */
    fun notifyUpsertResults(results: List<MessageUpsertResult>) {
        Logger.devFormatted(">> MessageDataSource::notifyUpsertResults results size: ${results.size}")
        // only execute actions suitable for state transitions
        val suitedResults = results.filter { it.type != MessageUpsertResult.UpsertType.NOTHING }
        for (result in suitedResults) {
            this.broadcaster.broadcast { it.onResult(result) }
        }
    }

    /**
     * Not locked itself; callers hold the lock. The pending list is searched first, and the failed
     * list only when nothing matched there, so at most one cached copy is removed.
     */
    private fun removePendingMessage(message: BaseMessage): BaseMessage? {
        var removed = this.pendingMessages[message.channelUrl]?.let { removeByRequestId(message.requestId, it) }
        if (removed == null) {
            removed = this.failedMessages[message.channelUrl]?.let { removeByRequestId(message.requestId, it) }
        }
        return removed
    }

    /**
     * Removing the old copy before adding the new one means each requestId has at most one cache
     * entry when upserts go through here. Example: a cached PENDING message comes back SUCCEEDED,
     * so it is removed, not re-added, and the result is PENDING_TO_SUCCEEDED.
     */
    private fun toUpsertResult(message: BaseMessage): MessageUpsertResult {
        val previousMessage = removePendingMessage(message)

        val status = message.sendingStatus
        // note: only pending and failed messages are kept in the memory cache
        when (status) {
            SendingStatus.PENDING -> {
                this.pendingMessages.getOrPut(message.channelUrl) {
                    mutableListOf()
                }.add(message)
            }
            SendingStatus.FAILED -> {
                this.failedMessages.getOrPut(message.channelUrl) {
                    mutableListOf()
                }.add(message)
            }
            else -> { /* no ops */ }
        }

        // Any pair not listed gives NOTHING, for example PENDING to PENDING, which still re-adds
        // the message to the pending list.
        val type = if (previousMessage != null) {
            when (previousMessage.sendingStatus) {
                SendingStatus.PENDING -> {
                    when (status) {
                        SendingStatus.SUCCEEDED -> PENDING_TO_SUCCEEDED
                        SendingStatus.FAILED -> PENDING_TO_FAILED
                        else -> NOTHING
                    }
                }
                SendingStatus.FAILED -> {
                    when (status) {
                        SendingStatus.PENDING -> FAILED_TO_PENDING
                        SendingStatus.SUCCEEDED -> FAILED_TO_SUCCEEDED
                        else -> NOTHING
                    }
                }
                else -> NOTHING
            }
        } else {
            // note: without a cached previous message only a new pending message counts as created
            if (status == SendingStatus.PENDING) PENDING_CREATED else NOTHING
        }
        return MessageUpsertResult(previousMessage, message, type)
    }

    /**
     * The whole batch is handled under one lock acquisition, in order. If a batch holds the same
     * requestId twice, the later entry sees the earlier one as its previous message. For example,
     * PENDING then FAILED gives PENDING_CREATED followed by PENDING_TO_FAILED.
     */
    fun updateMemoryCache(messages: List<BaseMessage>): MutableList<MessageUpsertResult> {
        Logger.devFormatted(">> MessageDataSource::updateMemoryCache messages size: ${messages.size}")
        return this.lock.withLock {
            messages.map { toUpsertResult(it) }.toMutableList()
        }
    }

    override fun clearAll() {
        Logger.devFormatted(">> MessageDataSource::clearMemoryCache()")
        this.lock.withLock {
            this.pendingMessages.clear()
            this.failedMessages.clear()
        }
    }

    /**
     * Runs ClearDbTask as a write transaction and passes true as returnValueOnError. The Boolean
     * that comes back is the method's result.
     */
    override fun isEmpty(): Boolean {
        Logger.devFormatted(">> MessageDataSource::clearDb()")
        return executeTransaction(returnValueOnError = true, isWriteTransaction = true, ClearDbTask()) as Boolean
    }

    override fun insertMessage(pollUpdateEvent: PollUpdateEvent) {
        Logger.devFormatted(">> MessageDataSource::updatePollUpdateEventToMessage(). pollUpdateEvent: $pollUpdateEvent")
        execute(ReplyRemoveHandler(pollUpdateEvent, 4), null)
    }

    override fun updateMessage(pollVoteEvent: PollVoteEvent) {
        Logger.devFormatted(">> MessageDataSource::updatePollVoteEventToMessage(). pollVoteEvent: $pollVoteEvent")
        execute(ChannelType(pollVoteEvent, 1), null)
    }

    override fun insertPendingMessages(polls: List<Poll>) {
        Logger.devFormatted(">> MessageDataSource::updatePollToMessage(). polls: $polls")
        execute(ChatContext(polls, 1), null)
    }

    /**
     * If there is no current user, it returns an empty list before any database or cache work. The
     * database task runs only for channels where isMutableGroup() is true, but the memory cache is
     * updated for every channel.
     */
    override fun upsertAll(
        channel: BaseChannel,
        messages: List<BaseMessage>,
        notify: Boolean,
        filteredMessages: List<MessageUpsertResult>?,
    ): List<MessageUpsertResult> {
        Logger.devFormatted(">> MessageDataSource::upsertAll(), isMessageCacheSupported: ${channel.isMutableGroup()}")
        if (this.database.currentUser == null) return emptyList()
        if (channel.isMutableGroup()) execute(ContentDetailBindingBase(messages, 1), true)
        val results = updateMemoryCache(messages)

        if (notify) {
            // notify results
            val listenerResults = filteredMessages ?: results
            notifyUpsertResults(listenerResults)
        }
        return filteredMessages ?: results
    }

    override fun findChannelById(messageId: Long): BaseMessage? {
        Logger.devFormatted(">> MessageDataSource::BaseMessage(), messageId = $messageId")
        return execute(CountPreference(messageId), null) as BaseMessage?
    }

    override fun loadMessages2(ts: Long, channel: BaseChannel, params: MessageListParams): List<BaseMessage> {
        Logger.devFormatted(">> MessageDataSource::loadMessages(). ts: ${ts}, channel: ${channel.url}, params: $params")
        return execute(LoadMessagesTask(ts, channel, params), emptyList<BaseMessage>()) as List<BaseMessage>
    }

    /**
     * Writes to the database first, then drops the cached pending or failed copy under the lock.
     * Only after that does it broadcast onChannel, outside the lock.
     */
    override fun insertChannel(message: BaseMessage) {
        Logger.devFormatted(">> MessageDataSource::cancelMessage(), requestId = ${message.requestId}, notify: true")
        // update the db
        executeTransaction(emptyList<BaseMessage>(), false, ContentDetailBindingBase(message, 2))

        this.lock.withLock {
            removePendingMessage(message)
        }

        this.broadcaster.broadcast { it.onChannel(message) }
    }

    /**
     * Memory entries for the urls are removed before the database task runs. The returned count
     * comes from that task, with 0 passed as returnValueOnError.
     */
    override fun deleteChannels(channelUrls: List<String>): Int {
        Logger.devFormatted(">> MessageDataSource::deleteMessagesOfChannels(): ${channelUrls.size}")
        Logger.devFormatted(">> MessageDataSource::clearMemoryCache(), channels: ${channelUrls.size}")
        this.lock.withLock {
            for (channelUrl in channelUrls) {
                this.pendingMessages.remove(channelUrl)
                this.failedMessages.remove(channelUrl)
            }
        }
        return executeTransaction(returnValueOnError = 0, isWriteTransaction = false, ReplyRemoveHandler(channelUrls, 2)) as Int
    }

    override fun deleteChannel(key: String) {
        this.broadcaster.remove(key)
    }

    /**
     * Only pending messages are returned; failed ones are not included. flatten builds a new list,
     * so the caller gets a snapshot rather than the live lists.
     */
    override fun getAllChannels(): List<BaseMessage> {
        Logger.devFormatted(">> MessageDataSource::loadAllPendingMessages()")
        if (this.database.currentUser == null) return emptyList()
        return this.lock.withLock {
            this.pendingMessages.values.flatten()
        }
    }

    override fun deleteAllBefore(messageOffset: Long, channelUrl: String): Int {
        Logger.devFormatted(">> MessageDataSource::deleteAllBefore(), messageOffset = $messageOffset")
        return executeTransaction(returnValueOnError = 0, isWriteTransaction = false, DeleteAllBeforeTask(channelUrl, messageOffset)) as Int
    }

    override fun deleteMessages(messageIds: List<Long>): Int {
        Logger.devFormatted(">> MessageDataSource::deleteAllByIds(). ids: ${messageIds.size}")
        return executeTransaction(returnValueOnError = 0, isWriteTransaction = false, ReplyRemoveHandler(messageIds, 3)) as Int
    }

    override fun findChannel(event: ThreadInfoUpdateEvent): BaseMessage? {
        Logger.devFormatted(">> MessageDataSource::updateThreadInfo()")
        return execute(ChannelType(event, 0), null) as BaseMessage?
    }

    override fun findChannelByParams(event: ReactionEvent): BaseMessage? {
        Logger.devFormatted(">> MessageDataSource::updateReaction()")
        return execute(ContentDetailBindingBase(event, 3), null) as BaseMessage?
    }

    /**
     * Looks only in the pending list of that channel, so a message cached as failed is not found.
     */
    override fun findChannelByKeys(channelUrl: String, requestId: String): BaseMessage? {
        Logger.devFormatted(">> MessageDataSource::getPendingMessage(). channelUrl: $channelUrl, requestId: $requestId")
        return this.lock.withLock {
            this.pendingMessages[channelUrl]?.firstOrNull { it.requestId == requestId }
        }
    }

    /**
     * toList copies the channel's pending list, so the caller cannot change the cache through it.
     * It returns empty when there is no current user or no entry for the url.
     */
    override fun findMessages(channel: GroupChannel): List<BaseMessage> {
        Logger.devFormatted(">> MessageDataSource::loadPendingMessages(). channel: ${channel.url}")
        if (this.database.currentUser == null) return emptyList()
        return this.lock.withLock {
            this.pendingMessages[channel.url]?.toList() ?: emptyList()
        }
    }

    /**
     * The job fills the pending map from getRecords() and the failed map from getAllRecords(),
     * holding the lock. Records are appended as they come, without clearing the maps or checking
     * requestIds already cached.
     */
    override fun flush() {
        Logger.devFormatted(">> MessageDataSource::loadAllLocalMessages()")
        execute(object : Answer.Job {
            override fun run(clearable: Clearable): Any? {
                val recordStore = clearable as RecordStore
                this@MessageDataSource.lock.withLock {
                    recordStore.getRecords().forEach { message ->
                        pendingMessages.getOrPut(message.channelUrl) {
                            mutableListOf()
                        }.add(message)
                    }
                    recordStore.getAllRecords().forEach { message ->
                        failedMessages.getOrPut(message.channelUrl) {
                            mutableListOf()
                        }.add(message)
                    }
                }
                Logger.devFormatted("load all local messages finished()")
                return null
            }
        }, null)
    }

    /**
     * Messages whose clone returns null are skipped.
     */
    override fun upsertChannels(messages: List<BaseMessage>) {
        // Stores copies of the given messages as failed ones
        Logger.devFormatted(">> messages size: ${messages.size}")
        val messageToBeInsertedToDb: MutableList<BaseMessage> = ArrayList()
        for (m in messages) {
            var message = BaseMessage.clone(m)
            if (message != null) {
                message!!.sendingStatus = SendingStatus.FAILED
                message!!.autoResend = false
            }
            if (message != null) messageToBeInsertedToDb.add(message!!)
        }
        // The copies are written to the database before the memory cache is updated. In
        // updateMemoryCache each copy is FAILED. A copy whose requestId was cached as pending
        // gives PENDING_TO_FAILED; one with no cached copy gives NOTHING, which
        // notifyUpsertResults filters out.
        executeTransaction(returnValueOnError = true, isWriteTransaction = false, ReplyRemoveHandler(messageToBeInsertedToDb, 1))

        // update memory cache
        notifyUpsertResults(updateMemoryCache(messageToBeInsertedToDb))
    }

    override fun countMessages(channel: GroupChannel): Int {
        Logger.devFormatted(">> MessageDataSource::getCount(), channelUrl=${channel.url}, chunk={groupChannel.messageChunk}")
        return execute(ChannelType(channel, 2), 0) as Int
    }

}
