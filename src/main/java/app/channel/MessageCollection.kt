/*
 * Keeps a windowed, ordered view of one group channel's messages and reports every change to a
 * single MessageCollectionHandler. Events arrive from the cache store, channel broadcasts, local
 * send results and changelog syncs, and classifyMessages sorts them into add, update or delete
 * against the held set. notifyCacheUpsertResults or the dispatchLocal helpers then pass them on.
 * Loads, poll updates and gap fills run on four named serial executors, so work of one kind runs
 * in submission order. The collection moves through CREATED, INITIALIZE_STARTED and live states.
 * Nearly every path checks isLive first, and dispose shuts the executors and drops the listeners.
 */
package app.channel

import android.content.SharedPreferences
import app.alert.ReactionEvent as BaseChannelEvent
import app.alert.BaseMessage
import app.alert.ReplyType
import app.alert.ThreadInfoUpdateEvent
import app.alert.UserMessage
import app.history.PollChangeLogsPager.Listener as HistoryListener
import app.schema.RequestKey
import app.channel.cache.MessageUpsertResult
import app.channel.cache.MessageUpsertResult.UpsertType
import app.channel.cache.ResultListener
import app.channel2.ChannelBroadcastHandler
import app.channel2.LocalCacheManager
import client.cache.ClientContext
import com.sendbird.android.collection.GroupChannelContext as MultiContextHolder
import app.eventlist.TaskRunnable
import app.eventlist.TaskRunnable2
import app.events.CollectionEventKey
import errors.ChatException
import app.exception.InvalidArgumentsException
import app.handler.ChangeLogCallback
import app.handler.LoadCallback
import app.handler.MessageCollectionHandler
import app.history.PollChangeLogsPager as ChannelHistoryFetcher
import app.history.PollChangeListener
import responses.HashUtils
import responses.ResponseUtils
import app.internal.SerialExecutor
import responses.Timestamp
import app.jobs.CollectionJob
import app.logging.Logger
import channel.BaseChannel
import channel.ConversationType
import channel.GroupChannel
import app.params.MessageListParams
import message.sync.ChannelFactory
import message.sync.MessageRepository
import message.sync.OrderedMessageSet
import app.result.MultiContextHolderResult
import app.room.member.MemberState
import poll.Poll
import poll.PollUpdateEvent
import poll.PollVoteEvent
import actions.SortOrder
import app.tasks.PollVoteTask
import app.util.MessageListUtils
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.concurrent.thread
import app.channel.Answer as CacheChangeListener
import app.channel.ChangelogRequestAction as NotJoinedNotifier
import app.channel.NextGapFiller as NextGapTask
import app.channel.PreviousGapFiller as PreviousGapTask
import app.channel.UpdateAction as CacheMode
import app.channel.UpsertedMessageCallback as SentMessageLoadCallback
import app.history.pollManager
import app.media.events.DispatchRunnable
import pl.PendingCallback

/**
 * One collection is bound to one channel and one set of list params for its whole life. startTs
 * sets the window's anchor: Long.MAX_VALUE means start from the newest message, and 0 is treated
 * as "no lower bound yet" by oldestTsTracker.
 */
class MessageCollection(
    context: ClientContext,
    channelManager: LocalCacheManager,
    messageManager: ChannelFactory,
    val channel: GroupChannel,
    @JvmField val collectionParams: MessageListParams,
    val startTs: Long
) : BaseCollection(context, channelManager) {
    /**
     * identityHashCode makes each instance's handler id distinct, so unregister removes only this
     * collection's handler even when several collections watch the same channel.
     */
    val channelHandlerId: String = "MESSAGE_COLLECTION_CHANNEL_HANDLER_ID_${System.identityHashCode(this)}"

    init {
        // The lifecycle handler id is built but never stored.
        "COLLECTION_MESSAGE_LIFECYCLE_HANDLER_ID_${System.identityHashCode(this)}"
    }

    /**
     * This is the key under which the upsert ResultListener is registered, and unregister removes
     * the listener under the same key.
     */
    val localMessageHandlerId: String =
        "COLLECTION_LOCAL_MESSAGE_HANDLER_ID_${System.identityHashCode(this)}"
    val pollManagerListenerId = "POLL_MANAGER_LISTENER_ID_${System.identityHashCode(this)}"
    /**
     * The poll token is stored per channel url, so two collections on the same channel share and
     * overwrite the same stored token.
     */
    val preferencesKey = "LAST_SYNCED_POLL_TOKEN_${channel.url}"
    /**
     * Paging token for message changelogs. requestChangeLogs sends it, the changelog result
     * replaces it, and the request key's flush clears it to null.
     */
    var changeLogToken: String? = null
    /**
     * Mirrors the poll token persisted under preferencesKey. Write it only through savePollToken
     * so the field and the stored value stay in step.
     */
    var pollToken: String? = null
    var handler: MessageCollectionHandler? = null
    @JvmField
    val messageRepository: MessageRepository = MessageRepository(
        context,
        channel,
        collectionParams,
        channelManager,
        messageManager
    )
    /**
     * Pages poll changelogs for this channel. requestChangeLogs submits to it, and dispose shuts
     * it down.
     */
    val pollChangeLogsPager: ChannelHistoryFetcher =
        ChannelHistoryFetcher(channel, context, channelManager)
    /**
     * When set, messages added while a load is in flight also push latestTsTracker forward.
     * resetLoadingFlag clears it.
     */
    @JvmField
    val isLoadingFlag: AtomicBoolean = AtomicBoolean()
    /**
     * The held window. Reverse params order it DESC, otherwise ASC. Code that reads or changes
     * messageSet.messages directly locks on messageSet first.
     */
    @JvmField
    val messageSet: OrderedMessageSet = OrderedMessageSet(
        if (collectionParams.reverse) SortOrder.DESC else SortOrder.ASC
    )
    /**
     * Each executor runs its own tasks one at a time. Loads, poll updates and pending-reply
     * handling share writeExecutor, so they are serialized against each other, while the three gap
     * kinds each have their own queue.
     */
    val writeExecutor: SerialExecutor = SerialExecutor.Factory.create("mc-w")
    val nextGapExecutor: SerialExecutor = SerialExecutor.Factory.create("mc-ngap")
    val prevGapExecutor: SerialExecutor = SerialExecutor.Factory.create("mc-pgap")
    val hugeGapExecutor: SerialExecutor = SerialExecutor.Factory.create("mc-hgap")

    /**
     * If the collection starts from Long.MAX_VALUE there can be nothing newer, so hasNext starts
     * false. Any other start point assumes newer messages may exist on the server.
     */
    @JvmField
    @Volatile
    var hasNext = startTs != Long.MAX_VALUE

    /**
     * Starts true because older messages may always exist before the first load. dispose forces it
     * to false.
     */
    @JvmField
    @Volatile
    var hasPrevious = true

    /**
     * Lower time bound used when the set is empty. With startTs 0 it becomes Long.MAX_VALUE; with
     * startTs 500 it is 500.
     */
    @JvmField
    val oldestTsTracker: Timestamp =
        Timestamp(Long.MAX_VALUE).apply { set(if (startTs != 0L) startTs else Long.MAX_VALUE) }
    /**
     * Upper time bound used when the set is empty. With startTs Long.MAX_VALUE it becomes 0; with
     * startTs 500 it is 500. It is also pushed forward when a message arrives during a load.
     */
    @JvmField
    val latestTsTracker: Timestamp =
        Timestamp(0L).apply { set(if (startTs == Long.MAX_VALUE) 0L else startTs) }

    /**
     * Handlers are registered before the state is set to CREATED. The channel is then marked in
     * the cache, and the stored poll token is restored so the poll changelog resumes from where it
     * last stopped.
     */
    init {
        registerHandlers()

        // Change state to CREATED.
        setState(InitializationState.CREATED)

        // Update channel to cache manager.
        channelManager.channelCache.updateChannel(channel, true)

        // When preferences are missing or hold no key for this channel, the token starts as null
        // and savePollToken(null) finds nothing to remove.
        val preferences: SharedPreferences? = HashUtils.preferences
        val lastSyncedPollToken: String? =
            if (preferences != null && preferences.contains(preferencesKey)) {
                preferences.getString(preferencesKey, "")
            } else {
                null
            }
        savePollToken(lastSyncedPollToken)
    }

    /**
     * Decides for each incoming message whether it is added, updated, deleted or ignored, applies
     * that decision to messageSet, and returns the three lists tagged with the event source. If
     * parent info is requested, child messages of any incoming parent are re-emitted as updates.
     */
    fun classifyMessages(
        source: CollectionEvent,
        messages: List<BaseMessage>
    ): MultiContextHolderResult {
        Logger.d("source: $source, messages: ${messages.size}")

        var modeToMessagesMap =
            mutableMapOf<CacheMode, ArrayList<BaseMessage>>()
        for (message in messages) {
            val belongsTo: Boolean = collectionParams.belongsTo(message)
            // With an empty set no range exists yet, so only the params' belongsTo filter decides.
            // Matching messages are added and the rest are ignored.
            val cachePolicy: CacheMode = if (messageSet.messages.isEmpty()) {
                if (belongsTo) CacheMode.ADD else CacheMode.NONE
            } else {
                // contains uses the set's equality. That decides between UPDATE and ADD, and
                // between DELETE and NONE.
                val contains: Boolean = synchronized(messageSet) {
                    messageSet.messages.contains(message)
                }
                Logger.d("++ contains = $contains, belongsTo = $belongsTo")
                if (belongsTo) {
                    // If the set is empty the trackers are used instead. Example: oldest 100,
                    // latest 200, message at 250. With hasNext true, (250>100||hasPrevious) &&
                    // (250<200||hasNext) is true, so shouldAdd is false. With hasNext false the
                    // second part fails and shouldAdd becomes true.
                    val oldestTs: Long =
                        messageSet.getFirst()?.createdAt ?: oldestTsTracker.get()
                    val latestTs: Long =
                        messageSet.getLast()?.createdAt ?: latestTsTracker.get()
                    // A message inside [oldestTs, latestTs] is always kept. Outside that range it
                    // is kept only where no more pages wait on that side, so it can't jump over a
                    // gap the collection has not loaded yet.
                    val shouldAdd: Boolean = if (!(oldestTs <= message.createdAt && message.createdAt <= latestTs)) {
                        !((message.createdAt > oldestTs || hasPrevious)
                                && (message.createdAt < latestTs || hasNext))
                    } else {
                        true
                    }
                    Logger.d(
                        "shouldAddMessageToView(). message: ${message.describe()}, oldestMessage: ${
                            messageSet.getFirst()?.describe()
                        }, oldest/latestTs: [$oldestTs/$latestTs], shouldAdd: $shouldAdd"
                    )
                    // A message that no longer fits the window or the params is removed if it is
                    // held and dropped if it is not.
                    if (shouldAdd) {
                        if (contains) CacheMode.UPDATE else CacheMode.ADD
                    } else {
                        if (!contains) CacheMode.NONE else CacheMode.DELETE
                    }
                } else if (!contains) CacheMode.NONE else CacheMode.DELETE
            }
            // Builds the mode-to-messages map lazily, so a mode with no messages has no entry and
            // falls back to an empty list below.
            var messageList: java.util.ArrayList<BaseMessage>? = modeToMessagesMap[cachePolicy]
            if (messageList == null) {
                messageList = java.util.ArrayList<BaseMessage>()
                modeToMessagesMap[cachePolicy] = messageList
            }
            messageList.add(message)
        }
        // The update list is a fresh copy, so the child messages appended next don't change the
        // map's lists.
        var d: ArrayList<BaseMessage> = ArrayList<BaseMessage>()
        val mutableList: List<BaseMessage> =
            modeToMessagesMap[CacheMode.ADD] ?: emptyList()
        val messages2: ArrayList<BaseMessage>? =
            modeToMessagesMap[CacheMode.UPDATE]
        if (messages2 != null) {
            d = ArrayList(messages2)
        }
        val messages3: List<BaseMessage> =
            modeToMessagesMap[CacheMode.DELETE] ?: emptyList()
        // Runs only when replies are shown and the filter asks for parent info. Held children
        // whose isChildOf matches an incoming parent message are added to the updates, so views
        // showing the parent's data get refreshed.
        if (collectionParams.replyType != ReplyType.NONE && collectionParams.messagePayloadFilter.includeParentMessageInfo) {
            val sortedParentMessages: List<BaseMessage> =
                messages.filter(BaseMessage::isParentMessage)
            val sortedParentMessages2 =
                ArrayList<BaseMessage>()
            for (parent in sortedParentMessages) {
                Logger.d("MessageCollection::updateParentMessageInChildMessages(). parentMessage: ${parent.messageId}")
                val childMessages: List<BaseMessage> = messageSet.findAll(
                    ChildMessageFilter(parent)
                )
                val filteredChildMessages = ArrayList<BaseMessage>()
                for (message2 in childMessages) {
                    if (message2.isChildOf(parent)) {
                        filteredChildMessages.add(message2)
                    }
                }
                sortedParentMessages2.addAll(filteredChildMessages)
            }
            d.addAll(sortedParentMessages2)
        }
        // New messages are added through addAndGetNew; its return value is not used here, so what
        // goes out as "added" is the full ADD list.
        messageSet.addAndGetNew(mutableList)
        // Removing and re-adding lets an ordered set place the message by its new fields. A
        // message not held is skipped, so child updates never insert new entries.
        synchronized(messageSet) {
            for (message in d) {
                // Re-inserting keeps the set ordered by the updated message.
                if (messageSet.messages.remove(message)) {
                    messageSet.messages.add(message)
                }
            }
        }
        // Deletion is by equality with the classified messages, done under the same lock as the
        // other direct changes.
        synchronized(messageSet) {
            messageSet.messages.removeAll(messages3)
        }
        // The source is kept so notifyCacheUpsertResults can decide whether a not-yet-live
        // collection may still report it.
        return MultiContextHolderResult(source, mutableList, d, messages3)
    }

    /**
     * Loads the next page on writeExecutor only when more pages exist and the collection is live.
     * Otherwise it answers the callback at once.
     */
    fun loadNext(handler: LoadCallback) {
        Logger.d(">> MessageCollection::loadNext(). hasNext: $hasNext, isLive: ${isLive()}")
        if (canLoadNext() && isLive()) {
            writeExecutor.submit(TaskRunnable2(15, this, handler))
            return
        }
        // Not yet initialized gives error 800100 and disposed gives 800600. Any other state, such
        // as live with no next page, returns an empty list without error.
        ResponseUtils.dispatch(handler) {
            when (state) {
                InitializationState.CREATED, InitializationState.INITIALIZE_STARTED,
                InitializationState.INITIALIZED_CACHE -> {
                    it.onResult(null, ChatException("Collection has not been initialized.", 800100))
                }

                InitializationState.DISPOSED -> {
                    it.onResult(null, ChatException("Collection has been disposed.", 800600))
                }

                else -> {
                    it.onResult(emptyList<BaseMessage>(), null)
                }
            }
            Unit
        }
    }

    /**
     * The channel's cached messages are cleared even when the collection is not live. Only the
     * handler callback depends on isLive.
     */
    fun handleChannelDeleted(
        source: CollectionEvent,
        channelUrl: String
    ) {
        Logger.d("source: $source")
        channelManager.channelCache.messageStore.clear(listOf(channel.url))
        if (isLive()) {
            ResponseUtils.dispatch(handler) {
                it.onChannelDeleted(MultiContextHolder(source), channelUrl)
                Unit
            }
        }
    }

    /**
     * Passes the updated channel straight on. Nothing in the held set changes here.
     */
    fun handleChannelUpdated(
        source: CollectionEvent,
        channel: GroupChannel
    ) {
        Logger.d("source: $source")
        if (!isLive()) {
            return
        }
        ResponseUtils.dispatch(handler) {
            it.onChannelUpdated(MultiContextHolder(source), channel)
            Unit
        }
    }

    /**
     * Sends the added, updated and deleted lists to the handler as separate callbacks, in that
     * order. Each callback's key uses the first message's sortKey, and an empty list is skipped.
     * The casts assume the result lists hold BaseMessage.
     */
    @Suppress("UNCHECKED_CAST")
    fun notifyCacheUpsertResults(
        t: MultiContextHolderResult
    ) {
        Logger.trace(">> MessageCollection::notifyCacheUpsertResults(). live: ${isLive()}")

        if (handler == null) {
            return
        }

        // A live collection reports everything. During initialization only the four local send
        // events pass, so pending or failed sends show up before the first load finishes. All
        // other events are dropped.
        if (isLive()) {
        } else if (state.initializeStarted() && isLocalSource(t.source as CollectionEvent)) {
            Logger.d("init started. local source: ${t.source as CollectionEvent}")
        } else {
            return
        }

        Logger.d(">> MessageCollection::notifyCacheUpsertResults(). context: ${t.source as CollectionEvent}, added: ${(t.added as List<*>).size}, updated: ${(t.updated as List<*>).size}, deleted: ${(t.deleted as List<*>).size}")

        // The payload filter is applied to added and updated messages before handing them out;
        // deleted ones are passed unchanged.
        val added = t.added as List<BaseMessage>
        if (!added.isEmpty()) {
            applyCollectionFlags(added)

            val key = CollectionEventKey(t.source as CollectionEvent, added[0].sortKey)
            ResponseUtils.dispatch(handler) {
                it.onMessagesAdded(key, channel, added)
                Unit
            }
        }

        val updated = t.updated as List<BaseMessage>
        if (!updated.isEmpty()) {
            applyCollectionFlags(updated)
            val key = CollectionEventKey(t.source as CollectionEvent, updated[0].sortKey)

            ResponseUtils.dispatch(handler) {
                it.onMessagesUpdated(key, channel, updated)
                Unit
            }
        }

        val deleted = t.deleted as List<BaseMessage>
        if (!deleted.isEmpty()) {
            val key = CollectionEventKey(t.source as CollectionEvent, deleted[0].sortKey)
            ResponseUtils.dispatch(handler) {
                it.onMessagesDeleted(key, channel, deleted)
                Unit
            }
        }

        if ((t.added as List<*>).isNotEmpty() || (t.updated as List<*>).isNotEmpty() || (t.deleted as List<*>).isNotEmpty()) {
            ResponseUtils.dispatch(this) {
                isLocalSource(t.source as CollectionEvent)
                Unit
            }
        }
    }

    /**
     * Reports already-removed messages. Callers take them out of messageSet before calling, and
     * this method only applies the same live or local-source gate as notifyCacheUpsertResults.
     */
    fun handleMessagesDeleted(
        source: CollectionEvent,
        messages: List<BaseMessage>
    ) {
        Logger.d("source: $source, messages: ${messages.size}")

        if (messages.isEmpty()) {
            return
        }

        if (isLive()) {
        } else if (state.initializeStarted() && isLocalSource(source)) {
            Logger.d("init started. local source: $source")
        } else {
            return
        }

        isLocalSource(source)
        ResponseUtils.dispatch(handler) {
            val collectionEventKey = CollectionEventKey(source, messages[0].sortKey)
            it.onMessagesDeleted(collectionEventKey, channel, messages)
            Unit
        }
    }

    /**
     * Registers four listeners: the cache store, the channel event handler, the broadcast handler
     * and the upsert result listener. It also adds an empty poll manager listener. unregister
     * removes them by the same ids, so the ids must not change after construction.
     */
    fun registerHandlers() {
        context.cacheStore.subscribe(
            true,
            connectionHandlerId,
            CacheChangeListener(this)
        )

        channelManager.addChannelHandler(
            baseChannelHandlerId,
            ChannelEventHandler(this)
        )

        // Reaction and thread updates change the held message in place and then go through
        // onMessageUpdated. The message is re-classified and reported as an update only if
        // applying the event reports a change.
        channelManager.addChannelHandler(channelHandlerId, object : ChannelBroadcastHandler() {
            override fun onReactionUpdated(channel: BaseChannel, reactionEvent: BaseChannelEvent) {
                if (isCurrentChannel(channel.url) && channel is GroupChannel) {
                    if (!isLive()) {
                        return
                    }

                    // Only messages already in the window are touched. An event for a message
                    // outside it is ignored.
                    val message: BaseMessage? = messageSet.findById(reactionEvent.messageId)
                    if (message != null && message.applyReactionEvent(reactionEvent)) {
                        this@MessageCollection.onMessageUpdated(
                            CollectionEvent.EVENT_REACTION_UPDATED,
                            channel,
                            listOf(message)
                        )
                    }
                }
            }

            override fun onThreadInfoUpdated(channel: BaseChannel, threadInfoUpdateEvent: ThreadInfoUpdateEvent) {
                if (isCurrentChannel(channel.url) && channel is GroupChannel) {
                    if (!isLive()) {
                        return
                    }

                    val message = messageSet.findById(threadInfoUpdateEvent.targetMessageId)
                    if (message != null && message.applyThreadInfoUpdateEvent(threadInfoUpdateEvent)) {
                        this@MessageCollection.onMessageUpdated(
                            CollectionEvent.EVENT_THREAD_INFO_UPDATED,
                            channel,
                            listOf(message)
                        )
                    }
                }
            }

            // Poll updates and votes are queued on writeExecutor instead of applied on the
            // callback thread, so they run in order with loads.
            override fun onPollUpdated(channel: GroupChannel, event: PollUpdateEvent) {
                if (isCurrentChannel(channel.url) && isLive()) {
                    writeExecutor.submit(PollVoteTask(
                        5,
                        this@MessageCollection,
                        event,
                        channel,
                    ))
                }
            }

            override fun onPollVoted(channel: GroupChannel, event: PollVoteEvent) {
                if (isCurrentChannel(channel.url) && isLive()) {
                    writeExecutor.submit(PollVoteTask(
                        5,
                        this@MessageCollection,
                        event,
                        channel,
                    ))
                }
            }

            // Incoming messages are not handled here. This broadcast handler reacts only to
            // reaction, thread info and poll events.
            override fun onMessageReceived(channel: BaseChannel, message: BaseMessage) {}

            override fun handleBroadcast(channel: BaseChannel, message: BaseMessage) {}
        })

        // Turns local send state changes from the channel cache into handler callbacks. Results
        // for other channels, results of type NOTHING and messages that fail the params are all
        // dropped before the type switch.
        channelManager.channelCache.addResultListener(
            localMessageHandlerId,
            object : ResultListener {
                override fun onResult(upsertResult: MessageUpsertResult) {
                    Logger.d("upsert result: $upsertResult")
                    // If the factory yields no message the result is ignored.
                    val upsertedMessage = BaseMessage.factory.create(upsertResult.upsertedMessage)
                    val uri = upsertedMessage ?: return
                    val previousMessage: BaseMessage? = upsertResult.previousMessage

                    if (!isCurrentChannel(uri.channelUrl)) {
                        Logger.d(
                            "doesn't belong to current channel. current: ${channel.url}, upserted channel: ${
                                uri.channelUrl
                            }"
                        )
                        return
                    }
                    if (upsertResult.type == UpsertType.NOTHING) {
                        Logger.d("result type NOTHING")
                        return
                    } else if (!collectionParams.belongsTo(uri)) {
                        Logger.d("message doesn't belong to param")
                        return
                    }

                    when (upsertResult.type) {
                        // A pending reply (parentMessageId > 0) goes to writeExecutor for further
                        // handling. A pending top-level message is reported as added right away.
                        UpsertType.PENDING_CREATED -> if (uri.parentMessageId > 0L) {
                            Logger.d("messageId: ${uri.messageId}, parentMessageId: ${uri.parentMessageId}")
                            writeExecutor.submit(TaskRunnable(16, this@MessageCollection, uri))
                        } else {
                            dispatchLocalCreated(
                                CollectionEvent.LOCAL_MESSAGE_PENDING_CREATED,
                                this@MessageCollection,
                                listOf(uri)
                            )
                        }
                        // A failure is reported only when the result carries a previous message.
                        UpsertType.PENDING_TO_FAILED -> if (previousMessage != null) {
                            dispatchLocalResent(
                                CollectionEvent.LOCAL_MESSAGE_FAILED,
                                this@MessageCollection,
                                listOf(uri)
                            )
                        }
                        UpsertType.FAILED_TO_PENDING -> dispatchLocalResent(
                            CollectionEvent.LOCAL_MESSAGE_RESEND_STARTED,
                            this@MessageCollection,
                            listOf(uri)
                        )
                        // Without newer pages the sent message is inserted directly and reported
                        // as sent. Otherwise the window is behind the newest messages, so loadNext
                        // is used to catch up, and SentMessageLoadCallback gets the sent message
                        // and its previous version.
                        UpsertType.PENDING_TO_SUCCEEDED, UpsertType.FAILED_TO_SUCCEEDED -> if (!hasNext) {
                            val newMessages =
                                messageSet.addAndGetNew(listOf(uri))

                            if (newMessages.isNotEmpty()) {
                                // While a load is running, the tracker is advanced to the sent
                                // message's time so the load's bounds include it.
                                if (isLoadingFlag.get()) {
                                    latestTsTracker.update(newMessages[0].createdAt)
                                }
                                dispatchLocalResent(
                                    CollectionEvent.EVENT_MESSAGE_SENT,
                                    this@MessageCollection,
                                    newMessages
                                )
                            }
                        } else if (previousMessage != null) {
                            loadNext(SentMessageLoadCallback(this@MessageCollection, uri, previousMessage))
                        }
                        // A translation changes a held message in place. Remove and re-add keeps
                        // the set ordered, and an update is reported only if the message was held.
                        UpsertType.TRANSLATED -> {
                            var updated: Boolean
                            synchronized(messageSet) {
                                updated = messageSet.messages.remove(uri)
                                if (updated) {
                                    messageSet.messages.add(uri)
                                }
                            }
                            if (updated) {
                                dispatchLocalResent(
                                    CollectionEvent.EVENT_MESSAGE_UPDATED,
                                    this@MessageCollection,
                                    listOf(uri)
                                )
                            }
                        }
                        else -> {
                        }
                    }
                }

                // Cancellations for the current channel are reported as updates with the
                // LOCAL_MESSAGE_CANCELED source.
                override fun onCanceled(canceledMessage: BaseMessage) {
                    if (isCurrentChannel(canceledMessage.channelUrl)) {
                        dispatchLocalResent(
                            CollectionEvent.LOCAL_MESSAGE_CANCELED,
                            this@MessageCollection,
                            listOf(canceledMessage)
                        )
                    }
                }
            })

        // The poll manager listener is registered under pollManagerListenerId. unregister removes
        // it through the listeners collection.
        val pollManager = context.pollManager
        pollManager.addListener(false, pollManagerListenerId, object : PollChangeListener {})
    }

    /**
     * Starts two independent syncs: message changelogs through messageRepository and poll
     * changelogs through pollChangeLogsPager. It does nothing unless live. Both error callbacks
     * ignore the failure.
     */
    fun requestChangeLogs() {
        Logger.d(">> MessageCollection::requestChangeLogs()")

        if (!isLive()) return

        messageRepository.requestChangeLogs(object :
            RequestKey {
            override fun getKey(): String? { return changeLogToken }

            // The base time is the first positive value found, checked in this order: the
            // channel's last synced offset, the first held message's createdAt, then the client's
            // changelog base time.
            override fun getTimestamp(): Long? {
                val channelLastSyncedTs: Long = channel.messageOffsetTimestamp.get()
                Logger.d("channelLastSyncedTs= $channelLastSyncedTs")
                if (channelLastSyncedTs > 0L) {
                    return channelLastSyncedTs
                }

                val oldestMessage = messageSet.getFirst()
                if (oldestMessage != null) {
                    Logger.d("oldestMessage=${oldestMessage.messageId}, ts=${oldestMessage.createdAt}")
                    return oldestMessage.createdAt
                }

                Logger.d("changelogBaseTs=" + context.changelogBaseTs)
                return context.changelogBaseTs
            }

            override fun flush() {
                changeLogToken = null
            }
        }, object :
            ChangeLogCallback {
            // The token is stored first so the next request continues from it. Updated messages
            // then pass through classifyMessages like any other event.
            override fun onResult(token: String?, updatedMessages: List<BaseMessage>, deletedMessageIds: ArrayList<Long>) {
                changeLogToken = token
                val updateData = classifyMessages(CollectionEvent.MESSAGE_CHANGELOG, updatedMessages)
                val removedMessages: ArrayList<BaseMessage>
                // Deleted ids come only as ids, so held messages with those ids are found and
                // removed here, under the lock.
                synchronized(messageSet) {
                    // Collect the cached messages whose ids were reported as deleted.
                    removedMessages = ArrayList<BaseMessage>()
                    for (message in messageSet.messages) {
                        if (deletedMessageIds.contains(message.messageId)) {
                            removedMessages.add(message)
                        }
                    }
                    // Remove them from the collection.
                    messageSet.messages.removeAll(removedMessages)
                }
                // Messages classified as deleted and those removed by id are merged through a set,
                // so a message found both ways is reported once.
                if (removedMessages.isNotEmpty()) {
                    @Suppress("UNCHECKED_CAST")
                    val aggregatedDeletedMessages: MutableSet<BaseMessage> =
                        (updateData.deleted as List<BaseMessage>).toMutableSet()
                    aggregatedDeletedMessages.addAll(removedMessages)

                    updateData.deleted = aggregatedDeletedMessages.toList()
                }
                notifyCacheUpsertResults(updateData)
            }

            override fun onError(e: ChatException?) {
            }
        })

        // The poll request key reads and clears the persisted token through savePollToken, so the
        // stored value follows the pager.
        pollChangeLogsPager.submitRequest(object : RequestKey {
            override fun getKey(): String? {
                return pollToken
            }

            // Returns the smallest updatedAt among polls on held user messages, or null when none
            // of them has a poll. Example: polls updated at 300, none and 120 give 120.
            override fun getTimestamp(): Long? {
                val messages: ArrayList<BaseMessage>
                synchronized(messageSet) {
                    messages = ArrayList()
                    for (message in messageSet.messages) {
                        if (message is UserMessage) {
                            messages.add(message)
                        }
                    }
                }

                // minPollUpdatedAt takes each message's value in turn, and then the list minimum
                // replaces it whenever one exists.
                val updatedTimeStampList = ArrayList<Long>()
                var minPollUpdatedAt: Long? = null
                for (message in messages) {
                    val poll = (message as? UserMessage)?.poll
                    minPollUpdatedAt = poll?.updatedAt
                    if (minPollUpdatedAt == null) {
                        continue
                    }
                    updatedTimeStampList.add(minPollUpdatedAt)
                }
                val validatedMinPollUpdatedAt = updatedTimeStampList.minOrNull()
                if (validatedMinPollUpdatedAt != null) {
                    Logger.d("minPollUpdatedAt=$validatedMinPollUpdatedAt")
                    minPollUpdatedAt = validatedMinPollUpdatedAt
                }

                return minPollUpdatedAt
            }

            override fun flush() {
                savePollToken(null)
            }
        }, object : HistoryListener {
            override fun onResult(
                token: String?,
                updatedPolls: List<Poll>,
                noName1: List<Any?>
            ) {
                // Each returned poll updates the held message with the same id. Only messages
                // whose updatePoll reports a change are reported, under the POLL_CHANGELOG source.
                savePollToken(token)

                val updatedMessages: ArrayList<BaseMessage> = ArrayList()
                for (poll in updatedPolls) {
                    val message: BaseMessage? =
                        messageSet.findById(poll.messageId)
                    val userMessage = message as? UserMessage
                    if (userMessage != null && userMessage.updatePoll(poll)) {
                        updatedMessages.add(userMessage)
                    }
                }
                dispatchLocalResent(
                    CollectionEvent.POLL_CHANGELOG,
                    this@MessageCollection,
                    updatedMessages
                )
            }

            override fun onError(e: ChatException?) {
            }
        })
    }

    /**
     * A null token removes the stored key and any other value overwrites it. If preferences are
     * unavailable, only the field changes.
     */
    fun savePollToken(token: String?) {
        pollToken = token
        val preferences: SharedPreferences? = HashUtils.preferences
        if (token == null) {
            if (preferences != null && preferences.contains(preferencesKey)) {
                preferences.edit().remove(preferencesKey).apply()
            }
        } else {
            if (preferences != null) {
                preferences.edit().putString(preferencesKey, token).apply()
            }
        }
    }

    /**
     * Events for other channels are ignored. Removal from the channel list is handled as a
     * deletion.
     */
    override fun onChannelDeleted(collectionEventSource: CollectionEvent, channelUrl: String) {
        Logger.trace(">> MessageCollection::onChannelDeleted() source=$collectionEventSource")
        if (isCurrentChannel(channelUrl)) {
            handleChannelDeleted(collectionEventSource, channelUrl)
        }
    }

    override fun onChannelRemoved(collectionEventSource: CollectionEvent, channel: GroupChannel) {
        onChannelDeleted(collectionEventSource, channel.url)
    }

    override fun onChannelUpdated(collectionEventSource: CollectionEvent, channel: GroupChannel) {
        Logger.trace(">> MessageCollection::onChannelUpdated() source=$collectionEventSource")
        if (isCurrentChannel(channel.url)) {
            handleChannelUpdated(collectionEventSource, channel)
        }
    }

    /**
     * Only the first channel in the list that matches this collection's url is reported.
     */
    override fun onChannelsUpdated(collectionEventSource: CollectionEvent, channels: List<GroupChannel>) {
        Logger.trace(">> MessageCollection::onChannelsUpdated() source=$collectionEventSource")

        var firstGroupChannel: GroupChannel? = null
        for (groupChannel in channels) {
            if (isCurrentChannel(groupChannel.url)) {
                firstGroupChannel = groupChannel
                break
            }
        }
        if (firstGroupChannel != null) {
            handleChannelUpdated(collectionEventSource, firstGroupChannel)
        }
    }

    /**
     * A newly received message is considered only when no newer pages wait, since otherwise it
     * would sit past an unloaded gap. During a load its time advances latestTsTracker.
     */
    override fun onMessageAdded(collectionEventSource: CollectionEvent, channel: GroupChannel, messageToAdd: BaseMessage) {
        Logger.trace(">> MessageCollection::onMessageAdded() source=$collectionEventSource")
        if (isCurrentChannel(channel.url) && !hasNext) {
            val messages = listOf(messageToAdd)
            val updates = classifyMessages(collectionEventSource, messages)
            @Suppress("UNCHECKED_CAST")
            val added = updates.added as List<BaseMessage>
            if (!added.isEmpty() && isLoadingFlag.get()) {
                latestTsTracker.update(added[0].createdAt)
            }
            notifyCacheUpsertResults(updates)
        }
    }

    /**
     * Removes at most one held message with the id and reports it. If no held message has that id,
     * nothing is reported.
     */
    override fun onMessageDeleted(collectionEventSource: CollectionEvent, channel: GroupChannel, messageId: Long) {
        Logger.trace(">> MessageCollection::onMessageDeleted() source=$collectionEventSource, msgId=$messageId")
        if (isCurrentChannel(channel.url)) {
            var deletedMessage: BaseMessage? = null
            synchronized(messageSet) {
                val iterator: MutableIterator<BaseMessage> = messageSet.messages.iterator()
                while (true) {
                    if (!iterator.hasNext()) {
                        break
                    }
                    val m: BaseMessage = iterator.next()
                    if (m.messageId == messageId) {
                        messageSet.messages.remove(m)
                        deletedMessage = m
                        break
                    }
                }
            }
            deletedMessage?.let {
                handleMessagesDeleted(collectionEventSource, listOf(it))
            }
        }
    }

    override fun onMessageUpdated(collectionEventSource: CollectionEvent, channel: GroupChannel, messagesToUpdate: List<BaseMessage>) {
        Logger.trace(">> MessageCollection::onMessageUpdated() source=$collectionEventSource")
        if (isCurrentChannel(channel.url)) {
            notifyCacheUpsertResults(classifyMessages(collectionEventSource, messagesToUpdate))
        }
    }

    /**
     * Ends the window in which new and sent messages push latestTsTracker forward.
     */
    override fun resetLoadingFlag() {
        isLoadingFlag.set(false)
    }

    /**
     * Runs after a reconnect. For a joined member it syncs the channel, requests both changelogs
     * and queues a large-gap check if hugeGapExecutor accepts work. Any other member state is
     * handed to NotJoinedNotifier.
     */
    override fun checkChanges() {
        Logger.d(">> MessageCollection::checkChanges(), memberState: ${channel.myMemberState}")

        if (channel.myMemberState == MemberState.JOINED) {
            val channelUrl = channel.url
            if (channelUrl.length == 0) {
                val e = InvalidArgumentsException("channelUrl shouldn't be empty.", 1)
                Logger.w(e.message)
                Logger.d(">> MessageCollection::checkChanges(). e: ${e.code}")
                if (e.code == 400108 || e.code == 400201) {
                    handleChannelDeleted(CollectionEvent.CHANNEL_CHANGELOG, channel.url)
                }
            } else {
                // The channel changelog task runs on a new thread rather than on one of the
                // collection's executors.
                thread(block = ChannelChangeLogsTask(channelManager, ConversationType.GROUP, channelUrl, this))
            }
            channelManager.channelCache.updateChannel(channel, true)

            requestChangeLogs()

            Logger.d("checkHugeGapAndFillGap()")
            // If the executor can't take work, no new gap check is queued.
            if (hugeGapExecutor.canSubmit() && isLive()) {
                hugeGapExecutor.submit(CollectionJob(this, 18))
            }
            return
        }
        // Dispatched with this collection, so the notifier can reach its handler and state.
        ResponseUtils.dispatch(this, NotJoinedNotifier(this))
    }

    /**
     * Besides the base handlers, it removes the broadcast handler, the upsert listener and the
     * poll manager listener, each by the id it was added with.
     */
    override fun unregister() {
        super.unregister()
        Logger.d("unregister")
        channelManager.removeChannelHandler(channelHandlerId, true)
        channelManager.channelCache.removeResultListener(localMessageHandlerId)
        val pollManager = context.pollManager
        pollManager.listeners.removeListener(pollManagerListenerId)
    }

    /**
     * Holds lock for the whole teardown. The state becomes DISPOSED first, so isLive checks in
     * callbacks already running fail from then on.
     */
    fun dispose() {
        synchronized(lock) {
            Logger.trace(">> MessageCollection::dispose()")
            setState(InitializationState.DISPOSED)
            unregister()
            channelManager.channelCache.messageStore.clear(listOf(channel.url))
            channelManager.channelCache.updateChannel(channel, false)
            // shutdownNow is used on all four executors so queued loads and gap fills don't run
            // after the cache has been cleared.
            writeExecutor.shutdownNow()
            nextGapExecutor.shutdownNow()
            prevGapExecutor.shutdownNow()
            hugeGapExecutor.shutdownNow()
            messageRepository.dispose()
            pollChangeLogsPager.dispose()
            // With both flags false, canLoadNext and canLoadPrevious report nothing more to load.
            hasNext = false
            hasPrevious = false

            if (isDisposed) {
                Logger.w("MessageCollectionHandler is not set because collection has been disposed")
            } else {
                handler = null
            }
        }
    }

    /**
     * Queues a newer-side gap fill with the bounds seen by the caller. If the executor reports it
     * can't accept work, the request is dropped.
     */
    fun fillNextGap(
        oldestTs: Long,
        latestTs: Long,
        hasMore: Boolean
    ) {
        Logger.d(">> MessageCollection::fillNextGap(). hasMore: $hasMore, oldestTs=$oldestTs, latestTs=$latestTs")

        if (!nextGapExecutor.canSubmit()) {
            return
        }

        nextGapExecutor.submit(NextGapTask(oldestTs, hasMore, this, latestTs))
    }

    /**
     * Same as fillNextGap for the older side. PreviousGapTask takes latestTs first and oldestTs
     * last.
     */
    fun fillPreviousGap(
        oldestTs: Long,
        latestTs: Long,
        hasMore: Boolean
    ) {
        Logger.d(">> MessageCollection::fillPreviousGap(). hasMore: $hasMore, oldestTs=$oldestTs, latestTs=$latestTs")

        if (!prevGapExecutor.canSubmit()) {
            return
        }

        prevGapExecutor.submit(PreviousGapTask(latestTs, hasMore, this, oldestTs))
    }

    /**
     * Changes each message in place so it carries only the parts the collection's payload filter
     * allows.
     */
    fun applyCollectionFlags(messages: List<BaseMessage>) {
        for (message in messages) {
            message.applyPayloadFilter(this.collectionParams.messagePayloadFilter)
        }
    }

    /**
     * Reports false and logs a warning until the state passes initializeCache. After that it
     * returns hasNext.
     */
    fun canLoadNext(): Boolean = if (state.initializeCache()) {
        hasNext
    } else {
        Logger.w("Collection is not initialized.")
        false
    }

    fun canLoadPrevious(): Boolean = if (state.initializeCache()) {
        hasPrevious
    } else {
        Logger.w("Collection is not initialized.")
        false
    }

    /**
     * A plain string comparison, so a null url never matches.
     */
    fun isCurrentChannel(channelUrl: String?): Boolean {
        return channelUrl == channel.url
    }

    /** The time the collection starts from (Long.MAX_VALUE: the newest message). */
    val startingPoint: Long get() = startTs

    /** Whether messages newer than the held ones wait on the server (the chat screen's name for hasNext). */
    fun hasNext(): Boolean = hasNext

    /** Set once the gap check after a reconnect has brought the held window up to date (or given up). */
    val syncCompleted = java.util.concurrent.atomic.AtomicBoolean(false)

    /** The collection's lifecycle state, as the start task reads it. */
    val config: InitializationState get() = state

    /** The messages of the channel still being sent, in the collection's order. */
    val pendingMessages: List<BaseMessage>
        get() = channelManager.channelCache.getLocalMessages(channel.url)
            .filter { it.sendingStatus == app.alert.SendingStatus.PENDING }
            .sortedWith(MessageComparator(this, 1) as Comparator<BaseMessage>)

    /**
     * Starts the collection on its write thread: the cached messages around the starting point go to the
     * handler's cache result (none while the local cache is off), then the server's page, merged by the policy,
     * to its api result; a collection already started only tells the handler so.
     */
    fun initialize(initPolicy: com.sendbird.android.collection.MessageCollectionInitPolicy, handler: PendingCallback?) {
        // Only a CREATED collection moves to INITIALIZE_STARTED. The start task is queued in every
        // state and runs after any writeExecutor work already queued.
        synchronized(lock) {
            if (state == InitializationState.CREATED) setState(InitializationState.INITIALIZE_STARTED)
        }
        writeExecutor.submit(DispatchRunnable(4, this, handler, initPolicy))
    }

    /** Called once the start task is done. */
    fun onInitialized() {
        Logger.debug(">> MessageCollection::onInitialized(). hasPrevious: $hasPrevious, hasNext: $hasNext")
    }

    /** The gap fillers' name for shouldLoadMore. */
    object LoadMoreChecker {
        /**
         * Copies the list so shouldLoadMore gets the ArrayList it requires.
         */
        @JvmStatic
        fun shouldLoadMore2(list: List<BaseMessage>, endTs: Long): Boolean = shouldLoadMore(ArrayList(list), endTs)
    }

    /**
     * Carries a page of messages plus the resent ones. messages is a private ArrayList copy, so
     * the caller's list is not changed.
     */
    class MessageBatch(
        _messages: List<BaseMessage> = emptyList(),
        val resentMessages: List<BaseMessage> = emptyList()
    ) {
        val messages: ArrayList<BaseMessage> = ArrayList(_messages)

        /** What a load hands its callback (the senders' name for the messages). */
        val upsertToSentMessages: List<BaseMessage> get() = messages
    }

    companion object {
        /**
         * These four sources are the ones allowed through while initialization is still running.
         */
        @JvmStatic
        fun isLocalSource(source: CollectionEvent): Boolean {
            return (source == CollectionEvent.LOCAL_MESSAGE_PENDING_CREATED
                    || source == CollectionEvent.LOCAL_MESSAGE_FAILED
                    || source == CollectionEvent.LOCAL_MESSAGE_CANCELED
                    || source == CollectionEvent.LOCAL_MESSAGE_RESEND_STARTED)
        }

        /**
         * Reports messages as added. It uses the same live or local-source gate as
         * notifyCacheUpsertResults and keys the event on the first message's sortKey.
         */
        @JvmStatic
        fun dispatchLocalCreated(source: CollectionEvent, messageCollection: MessageCollection, messages: List<BaseMessage>) {
            Logger.d("source: $source, messages: ${messages.size}")
            if (!messages.isEmpty()) {
                if (messageCollection.isLive()) {
                } else if (messageCollection.state.initializeStarted() && isLocalSource(source)) {
                    Logger.d("init started. local source: $source")
                } else {
                    return
                }

                messageCollection.applyCollectionFlags(messages)
                isLocalSource(source)
                ResponseUtils.dispatch(messageCollection.handler) { callback ->
                    callback.onMessagesAdded(
                        CollectionEventKey(source, messages[0].sortKey),
                        messageCollection.channel,
                        messages
                    )
                }
            }
        }

        /**
         * Same gate and key as dispatchLocalCreated, but it reports onMessagesUpdated. Sent,
         * failed, resent, translated and poll changes all go through here.
         */
        @JvmStatic
        fun dispatchLocalResent(source: CollectionEvent, messageCollection: MessageCollection, messages: List<BaseMessage>) {
            Logger.d("source: $source, messages: ${messages.size}")
            if (!messages.isEmpty()) {
                if (messageCollection.isLive()) {
                } else if (messageCollection.state.initializeStarted() && isLocalSource(source)) {
                    Logger.d("init started. local source: $source")
                } else {
                    return
                }

                messageCollection.applyCollectionFlags(messages)
                isLocalSource(source)
                ResponseUtils.dispatch(messageCollection.handler) {
                    it.onMessagesUpdated(
                        CollectionEventKey(source, messages[0].sortKey),
                        messageCollection.channel,
                        messages
                    )
                }
            }
        }

        /** The start and load tasks' name for removeSucceededMessages. */
        @JvmStatic
        fun mergeMessages(list: List<BaseMessage>, succeededList: List<MessageUpsertResult>): ArrayList<BaseMessage> =
            removeSucceededMessages(list, succeededList)

        /** The sent-message follow-up's name for dispatchLocalResent. */
        @JvmStatic
        fun dispatchSuccessfulResends(source: CollectionEvent, messageCollection: MessageCollection, messages: List<BaseMessage>) =
            dispatchLocalResent(source, messageCollection, messages)

        /**
         * Returns a copy of list without messages whose send succeeded, removing one equal entry
         * per result. Example: list [a, b, c] with results b PENDING_TO_SUCCEEDED and c FAILED
         * gives [a, c]. The input list is not changed.
         */
        @JvmStatic
        fun removeSucceededMessages(list: List<BaseMessage>,
                                     succeededList: List<MessageUpsertResult>
        ): ArrayList<BaseMessage> {
            val modifiedList = ArrayList(list)
            for (result in succeededList) {
                val upserted = result.upsertedMessage

                when (result.type) {
                    UpsertType.PENDING_TO_SUCCEEDED, UpsertType.FAILED_TO_SUCCEEDED -> {
                        modifiedList.remove(upserted)
                    }

                    else -> {}
                }
            }
            return modifiedList
        }

        /**
         * An empty list gives false. Otherwise the result is true only when endTs lies outside the
         * list's start to end range. Example: a range of 100 to 200 with endTs 250 gives true, and
         * endTs 150 gives false.
         */
        fun shouldLoadMore(
            list: java.util.ArrayList<BaseMessage>,
            endTs: Long
        ): Boolean {
            Logger.d(
                "MessageCollection::shouldLoadMore(). list size=${list.size}, " +
                        "endTs=$endTs"
            )
            var shouldLoad = false
            if (list.isNotEmpty()) {
                val startTs = MessageListUtils.getStartTs(list)
                if (endTs in startTs..MessageListUtils.getEndTs(list)) {
                    shouldLoad = true
                }
                // More has to be loaded when endTs lies outside the loaded range.
                shouldLoad = !shouldLoad
            }
            return shouldLoad
        }
    }
}
