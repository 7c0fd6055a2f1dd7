/*
 * Keeps an in-memory set of group channels that match a list query and reports additions, updates
 * and deletions to a GroupChannelCollectionHandler. Every incoming batch passes through
 * calculateUpdates. It classifies each channel against the last channel in comparator order and
 * the hasMore flag, applies the result to the set and the channel cache, and returns a
 * ChannelChanges that notifyChanges turns into handler callbacks. Paging runs as tasks on a
 * single-thread executor, while changelog requests carry a token and baseTimestamp that the
 * listener advances. dispose2 marks the collection disposed, shuts both executors down and clears
 * hasMore.
 */
package app.channel

import app.channel2.ChannelRepository
import app.channel2.LocalCacheManager
import app.eventlist.TaskRunnable
import app.logging.Logger
import app.schema.RequestKey
import channel.GroupChannel
import client.cache.ClientContext
import errors.ChatException
import group.channel.query.ChannelOrder
import group.channel.query.GroupChannelListQuery
import handlers.ChangeLogListener
import handlers.GroupChannelCollectionHandler
import handlers.LoadMoreCallback
import com.sendbird.android.collection.GroupChannelContext
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicReference
import responses.HashUtils
import responses.ResponseUtils
import responses.TaskExecutor
import responses.Timestamp
import results.ChannelChanges
import threading.NamedThreadFactory

class GroupChannelCollection(
    context: ClientContext,
    cacheManager: LocalCacheManager,
    channelParams: GroupChannelListQuery
) : BaseCollection(
    context,
    cacheManager
) {
    /**
     * List query whose matches() decides membership and whose order drives both the comparator and
     * updateBaseTimestamp.
     */
    @JvmField
    val params: GroupChannelListQuery
    val repository: ChannelRepository
    /**
     * Single worker thread named gcc-w, so submitted load-more tasks run one at a time in
     * submission order.
     */
    val executor: TaskExecutor
    /**
     * Starts true; canLoadMore reports it only while active, and dispose2 sets it to false.
     */
    val hasMore: AtomicBoolean
    /**
     * Changelog token: starts as an empty string, is returned by getKey, set to null by flush and
     * replaced by each changelog response.
     */
    val token: AtomicReference<String?>
    /**
     * Starts at 0 and is moved by updateBaseTimestamp; the changelog request reads it through
     * getTimestamp.
     */
    val baseTimestamp: Timestamp
    /**
     * Membership follows GroupChannel equals/hashCode; every write to this set in this class
     * happens while holding the set's own lock.
     */
    val channels: HashSet<GroupChannel>
    var handler: GroupChannelCollectionHandler? = null
    /**
     * Consumed by checkChanges2 through getAndSet(false), so one setting triggers at most one
     * extra page load.
     */
    val needMore: AtomicBoolean
    /**
     * Built from the query order; calculateUpdates sorts the set with it and takes the last
     * element as baseChannel.
     */
    val comparator: MessageComparator

    init {
        params = channelParams
        repository = ChannelRepository(context, cacheManager, params)
        executor = TaskExecutor(
            Executors.newSingleThreadExecutor(
                NamedThreadFactory("gcc-w")
            )
        )
        hasMore = AtomicBoolean(true)
        token = AtomicReference<String?>("")
        baseTimestamp = Timestamp(0L)
        channels = HashSet()
        needMore = AtomicBoolean()
        setState(InitializationState.INITIALIZED)
        // Both registrations are keyed by handlerId and hand over wrappers around this instance.
        context.cacheStore.subscribe(true, handlerId, Answer(this))
        cacheManager.registerHandler(handlerId, PollOption(this))
        comparator = MessageComparator(channelParams.order, 0)
    }

    /**
     * Looks the URL up under the set's lock and delegates to the channel overload; a URL not in
     * the set produces no change and no callback.
     */
    override fun onChannelDeleted2(collectionEventSource: CollectionEvent, channelUrl: String) {
        val deletedChannel: GroupChannel? = synchronized(channels) {
            channels.firstOrNull { it.url == channelUrl }
        }
        if (deletedChannel != null) {
            onChannelDeleted2(collectionEventSource, deletedChannel)
        }
    }

    override fun onChannelDeleted2(collectionEventSource: CollectionEvent, channel: GroupChannel) {
        Logger.info(">> GroupChannelCollection::onChannelDeleted() source : $collectionEventSource")
        // The handler is told only when the channel was actually held and the collection is
        // active; removeChannels still deletes the URL from the channel cache either way.
        if (this.removeChannels(listOf(channel))) {
            val holder = GroupChannelContext(collectionEventSource)
            val listUrl = listOf(channel.url)
            if (this.isActive) {
                ResponseUtils.callWith(this.handler) { item: GroupChannelCollectionHandler ->
                    item.onChannelsDeleted(holder, listUrl)
                }
            }
        }
    }

    /**
     * Wraps the single channel in a list so it goes through the same classification as bulk
     * updates.
     */
    override fun onChannelUpdated2(collectionEventSource: CollectionEvent, channel: GroupChannel) {
        Logger.info(">> GroupChannelCollection::onChannelUpdated() source : $collectionEventSource")
        this.notifyChanges(this.calculateUpdates(collectionEventSource, listOf(channel)))
    }

    override fun onChannelsUpdated2(collectionEventSource: CollectionEvent, channels: List<GroupChannel>) {
        Logger.info(">> GroupChannelCollection::onChannelsUpdated() source : $collectionEventSource")
        this.notifyChanges(this.calculateUpdates(collectionEventSource, channels))
    }

    override fun checkChanges2() {
        Logger.dev("++ GroupChannelCollection::checkChanges(). needMore: " + this.needMore.get())
        // getAndSet consumes the flag atomically, so two concurrent calls cannot both start a page
        // load.
        if (this.needMore.getAndSet(false)) {
            this.loadMore2(ChatContext(this))
        }
        // Runs whether or not a page load was queued; loadMore2 only submits work, so the two
        // proceed independently.
        this.requestChangeLogs2()
    }

    fun addChannels(list: List<GroupChannel>) {
        Logger.dev("adding channels: " + list.size)
        if (list.isEmpty()) {
            return
        }
        synchronized(channels) {
            // removeAll before addAll is needed because HashSet.add keeps an existing equal
            // element; without it the stale channel objects would stay after an update.
            channels.removeAll(list)
            channels.addAll(list)
        }
        // The cache upsert happens outside the set lock.
        channelManager.channelCache.upsertChannels(list)
    }

    fun removeChannels(list: List<GroupChannel>): Boolean {
        Logger.dev("deleting channels: " + list.size)
        if (list.isEmpty()) {
            return false
        }
        // Each URL is deleted from the channel cache even when the channel is not in the set,
        // while the return value is true only if the set itself changed.
        for (channel in list) {
            channelManager.channelCache.deleteChannels(listOf(channel.url))
        }
        var removeAll: Boolean
        synchronized(channels) {
            removeAll =
                channels.removeAll(list.toSet())
        }
        return removeAll
    }

    /**
     * Runs under the collection lock; the state becomes DISPOSED before the executors are stopped.
     */
    fun dispose2() {
        synchronized(lock) {
            Logger.info(">> GroupChannelCollection::dispose()")
            setState(InitializationState.DISPOSED)
            unregister()
            executor.cancelAll()
            executor.shutdown()
            val repository = repository
            Logger.debug(">> ChannelRepository::dispose()")
            val channelFilter = repository.channelFilter
            Logger.dev("dispose")
            // The repository's channel filter has its own executor, which is shut down here as
            // well.
            channelFilter.executor.shutdown()
            // Clearing hasMore keeps canLoadMore false from here on.
            hasMore.set(false)
            if (isDisposed) {
                Logger.warn("GroupChannelCollectionHandler is not set because collection has been disposed")
            } else {
                handler = null
            }
        }
    }

    /**
     * An inactive collection can never load more, whatever hasMore holds.
     */
    fun canLoadMore(): Boolean {
        return if (!isActive) {
            false
        } else hasMore.get()
    }

    fun loadMore2(callback: LoadMoreCallback) {
        Logger.dev(">> GroupChannelCollection::loadMore()")
        // When no load is possible, the callback is answered right away. An active collection gets
        // an empty list and no error, while an inactive one gets null and ChatException 800600.
        // isActive is read again inside the lambda, at callback time.
        if (!(canLoadMore() && isActive)) {
            ResponseUtils.callWith(callback) { item: LoadMoreCallback ->
                if (isActive) {
                    item.onResult(emptyList(), null)
                } else {
                    item.onResult(
                        null,
                        ChatException("Collection has been disposed.", 800600)
                    )
                }
            }
        } else {
            // Otherwise the load runs later on the single worker thread, with the callback passed
            // along in the task.
            executor.submit(
                TaskRunnable(
                    15,
                    this,
                    callback
                )
            )
        }
    }

    /**
     * Nothing is sent unless the collection is active and a handler is set; each non-empty group
     * gets its own callback, in the order added, updated, deleted, all sharing one source context.
     */
    fun notifyChanges(changes: ChannelChanges) {
        if (isActive) {
            if (handler != null) {
                if (changes.added.isNotEmpty()) {
                    Logger.info("notify added[" + changes.source.source + "]: " + changes.added.size)
                    ResponseUtils.callWith(handler) { item: GroupChannelCollectionHandler ->
                        item.onChannelsAdded(changes.source, changes.added)
                    }
                }
                if (changes.updated.isNotEmpty()) {
                    Logger.info("notify updated[" + changes.source.source + "]: " + changes.updated.size)
                    ResponseUtils.callWith(handler) { item: GroupChannelCollectionHandler ->
                        item.onChannelsUpdated(changes.source, changes.updated)
                    }
                }
                if (changes.deleted.isNotEmpty()) {
                    Logger.info("notify deleted[" + changes.source.source + "]: " + changes.deleted.size)
                    val deletedSource = changes.source
                    // Deleted channels are reported to the handler by URL only.
                    val deletedUrls = changes.deleted.map { it.url }
                    if (isActive) {
                        ResponseUtils.callWith(handler) { item: GroupChannelCollectionHandler ->
                            item.onChannelsDeleted(deletedSource, deletedUrls)
                        }
                    }
                }
                if (changes.added.isEmpty() && changes.updated.isEmpty()) {
                    changes.deleted.isEmpty()
                }
            }
        }
    }

    /**
     * Sets the changelog base time from the first channel of a page, or from stored preferences
     * when the page is empty.
     */
    fun updateBaseTimestamp(
        list: List<GroupChannel>
    ) {
        if (list.isNotEmpty()) {
            // 最初の要素
            val firstChannel = list[0]
            // With LATEST_LAST_MESSAGE order and a last message present, the message time wins. A
            // first channel created at 1000 with its last message at 5000 gives 5000; any other
            // order, or no last message, gives 1000.
            if (params.order == ChannelOrder.LATEST_LAST_MESSAGE) {
                val lastMessage = firstChannel.lastMessage
                if (lastMessage != null) {
                    Logger.devFormatted("===== last message=" + lastMessage.describe() + ", createdAt=" + lastMessage.createdAt)
                    baseTimestamp.set(lastMessage.createdAt)
                    return
                }
            }
            baseTimestamp.set(firstChannel.createdAt)
        } else {
            // The stored base timestamp is only read once the preferences have been set up.
            val changelogBaseTs: Long? =
                if (HashUtils.preferences?.contains("KEY_CHANGELOG_BASE_TS") == true) {
                    HashUtils.preferences!!.getLong(
                        "KEY_CHANGELOG_BASE_TS",
                        0L
                    )
                } else {
                    null
                }
            Logger.dev("changelogBaseTs=%s", changelogBaseTs)
            // A missing key or a stored 0 leaves baseTimestamp unchanged.
            if (changelogBaseTs != null && changelogBaseTs != 0L) {
                baseTimestamp.set(changelogBaseTs)
            }
        }
    }

    /**
     * Classifies each incoming channel, applies the result to the set and the channel cache, and
     * returns the changes for notifyChanges; channels classed NONE are dropped.
     */
    fun calculateUpdates(
        source: CollectionEvent,
        list: List<GroupChannel>
    ): ChannelChanges {
        Logger.dev(
            "source: " + source + ", " + "channels: " + list.size
        )
        // Computed once before the loop; the set is not changed until the loop ends, so every
        // channel is judged against the same baseChannel.
        val baseChannel: GroupChannel? = synchronized(channels) { channels.sortedWith(comparator).lastOrNull() }
        Logger.dev("oldest channel: " + baseChannel?.url)
        val map =
            LinkedHashMap<UpdateAction, ArrayList<GroupChannel>>()
        for (channel in list) {
            Logger.dev("++ calculateUpdateAction(). channel: " + channel.url + ", baseChannel: " + baseChannel?.url)
            val belongsTo = params.matches(channel)
            val action: UpdateAction
            // An empty set means nothing is loaded yet, so any channel matching the query is added
            // and any other is ignored.
            if (channels.isNotEmpty() && baseChannel != null) {
                val contains = synchronized(channels) { channels.contains(channel) }
                Logger.dev("++ contains = $contains, belongsTo = $belongsTo")
                // This block only computes values for the log line.
                if (belongsTo) {
                    val baseChannelText = baseChannel.toString()
                    val canLoad = canLoadMore()
                    val order = params.order
                    val compare: Int = GroupChannel.ChannelComparator.compare(channel, baseChannel, order)
                    val currentOrder = params.order
                    Logger.dev(
                        "\n            baseChannel=" +
                                "$baseChannelText,\n            hasMore=$canLoad,\n" +
                                "            compareTo=$compare,\n            " +
                                "order=$currentOrder\"\n            "
                    )
                }
                // A matching channel is kept when no more pages remain or when it compares at or
                // before baseChannel (result ≤ 0). Example: with hasMore true and compare = 1, a
                // held channel becomes DELETE and an unheld one NONE, leaving it for later paging.
                // With hasMore false, the same channel becomes UPDATE or ADD.
                action = if (belongsTo && (!canLoadMore() || GroupChannel.ChannelComparator.compare(channel, baseChannel, params.order) <= 0)
                ) {
                    if (contains) {
                        UpdateAction.UPDATE
                    } else {
                        UpdateAction.ADD
                    }
                } else {
                    if (contains) {
                        UpdateAction.DELETE
                    } else {
                        UpdateAction.NONE
                    }
                }
            } else if (belongsTo) {
                action = UpdateAction.ADD
            } else {
                action = UpdateAction.NONE
            }
            var many = map[action]
            if (many == null) {
                many = ArrayList()
                map[action] = many
            }
            many.add(channel)
        }
        val added: List<GroupChannel> = map[UpdateAction.ADD] ?: emptyList()
        val updated: List<GroupChannel> = map[UpdateAction.UPDATE] ?: emptyList()
        val deleted: List<GroupChannel> = map[UpdateAction.DELETE] ?: emptyList()
        // Changes are applied in the order add, update, delete.
        addChannels(added)
        Logger.dev("updating channels: " + updated.size)
        if (updated.isNotEmpty()) {
            // Updated channels are re-inserted only if they were still present, so a channel
            // removed meanwhile is not brought back.
            synchronized(channels) {
                if (channels.removeAll(updated)) {
                    channels.addAll(updated)
                }
            }
        }
        removeChannels(deleted)
        return ChannelChanges(GroupChannelContext(source), added, updated, deleted)
    }

    /**
     * Pushes the current set to the channel cache, then asks the repository's channel filter for
     * changes since the stored token and baseTimestamp.
     */
    fun requestChangeLogs2() {
        Logger.dev("++ GroupChannelCollection::requestChangeLogs()")
        // The snapshot is taken under the lock, so sorting and the cache upsert run without
        // holding it.
        val collection = synchronized(channels) { channels.toList() }
        if (collection.isNotEmpty()) {
            channelManager.channelCache.upsertChannels(collection.sortedWith(comparator))
        }
        val repository = repository
        Logger.debug(">> ChannelRepository::requestChangeLogs()")
        repository.channelFilter.fetchChangeLogs(
            object : RequestKey {
                override fun getKey(): String? {
                    return token.get()
                }

                override fun getTimestamp(): Long? {
                    val timestamp = baseTimestamp.get()
                    Logger.dev(">> GroupChannelCollection::getDefaultTimestamp() ts=$timestamp")
                    return timestamp
                }

                // flush sets the token to null; getTimestamp keeps returning baseTimestamp.
                override fun flush() {
                    token.set(null)
                }
            },
            object : ChangeLogListener {
                override fun onChangeLogs(
                    newToken: String?,
                    updatedChannels: ArrayList<GroupChannel>,
                    deletedChannelUrls: ArrayList<String>,
                    hasMoreChanges: Boolean
                ) {
                    Logger.dev(
                        "++ updatedChannels size=" + updatedChannels.size +
                                ", deletedChannelUrls size=" + deletedChannelUrls.size +
                                ", token=" + newToken + ", hasMore=" + hasMoreChanges
                    )
                    // The new token is stored before the changes are processed, so the next
                    // request continues from this response.
                    token.set(newToken)
                    val changes: ChannelChanges =
                        calculateUpdates(CollectionEvent.CHANNEL_CHANGELOG, updatedChannels)
                    Logger.dev("deleting channels: " + deletedChannelUrls.size)
                    // Deleted URLs are removed from the cache and from the set, and only channels
                    // actually held are reported.
                    val removedChannels: List<GroupChannel> = if (deletedChannelUrls.isEmpty()) {
                        emptyList()
                    } else {
                        channelManager.channelCache.deleteChannels(deletedChannelUrls)
                        synchronized(channels) {
                            val matched = channels.filter { deletedChannelUrls.contains(it.url) }
                            if (matched.isNotEmpty()) {
                                channels.removeAll(matched.toSet())
                                matched
                            } else {
                                emptyList()
                            }
                        }
                    }
                    // Merges both deletion paths; distinct keeps a channel from being reported
                    // twice. Example: removed [a] and changes.deleted [a, b] give [a, b].
                    changes.deleted = (removedChannels + changes.deleted).distinct()
                    notifyChanges(changes)
                }

                override fun onError(error: ChatException) {}
            })
    }
}
