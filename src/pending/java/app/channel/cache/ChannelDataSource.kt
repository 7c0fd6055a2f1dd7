/*
 * Keeps channels in a concurrent in-memory map keyed by URL and forwards writes to the
 * ChannelCache through the inherited execute and dispatch helpers. Reads such as getChannelByUrl,
 * containsChannel and getGroupChannels answer only from the map. Writes update the map first and
 * then persist group channels. Registered ChannelListeners are notified when message chunks are
 * reset, before the reset channels are written back. loadAll fills the map from the cache,
 * clearCache empties only the map, and clearDb resets chunks before running a clear transaction.
 */
package app.channel.cache

import analytics.ClearTransaction
import app.logging.Logger
import app.channel2.ChannelCache
import app.store.Clearable
import broadcast.Broadcaster
import broadcast.ChannelCacheOps
import channel.BaseChannel
import channel.GroupChannel
import client.cache.ClientContext
import group.channel.query.ChannelOrder
import java.util.concurrent.ConcurrentHashMap

internal class ChannelDataSource(
    private val channelContext: ClientContext,
    private val channelStore: ChannelStore
) : Answer<ChannelCache>(), ChannelCacheOps, CacheMemberOps {
    /**
     * Listeners are stored under string keys by putListener and looked up by getListener.
     */
    private val listeners = Broadcaster<ChannelListener>(false)
    // map ChannelUrl <-> BaseChannel
    private val channelMap = ConcurrentHashMap<String, BaseChannel>()

    override val context: ClientContext
        get() = this.channelContext

    override val cacheHolder: ChannelStore
        get() = this.channelStore

    override val messageDataSource: Clearable?
        get() = channelStore.cache

    /**
     * Returns a new list holding only the GroupChannel values, so other channel types in the map
     * are left out.
     */
    override val allChannels: List<GroupChannel>
        get() = channelMap.values.filterIsInstance<GroupChannel>()

    override fun containsChannel(channelUrl: String): Boolean {
        // An empty URL answers false without a lookup.
        return channelUrl.isNotEmpty() && channelMap.containsKey(channelUrl)
    }

    override fun putListener(b: Boolean, key: String, listener: Any) {
        // The cast throws ClassCastException if the listener is not a ChannelListener.
        listeners.put(b, key, listener as ChannelListener)
    }

    override fun upsertChannel(channel: BaseChannel, b: Boolean): BaseChannel {
        Logger.devFormatted(">> ChannelDataSource::upsertChannel() [${channel.url}]")
        // Returns the passed-in instance, with b forwarded unchanged to upsertChannels.
        upsertChannels(listOf(channel), b)
        return channel
    }

    override fun getChannelByUrl(channelUrl: String): BaseChannel? {
        return channelMap[channelUrl]
    }

    override fun deleteAll(channelUrls: List<String>, keepMemCache: Boolean): Int {
        Logger.devFormatted(">> ChannelDataSource::deleteAll() channel urls=$channelUrls, keepMemCache=$keepMemCache")
        // With keepMemCache the memory entries stay in place and only rows are deleted; otherwise
        // each entry is removed from the map, and a removed group channel also has its chunk
        // reset.
        channelUrls.forEach { url ->
            if (keepMemCache) getChannelByUrl(url)
            else (channelMap.remove(url) as? GroupChannel)?.resetMessageChunk()
        }
        // An empty list returns 0 without touching the database; otherwise the result comes from
        // ChannelCache.deleteAll, with 0 as the default.
        return if (channelUrls.isNotEmpty()) {
            execute(defaultValue = 0, useSuspendExecute = false) { it.deleteAll(channelUrls) }
        } else 0
    }

    override fun getListener(key: String): Any? {
        return listeners[key]
    }

    override fun resetMessageChunk(channelUrls: List<String>) {
        Logger.devFormatted(">> ChannelDataSource::resetMessageChunk(). channels size: ${channelUrls.size}")
        // URLs missing from the map and non-group channels are skipped without notice.
        val updatingChannels = channelUrls
            .mapNotNull { channelMap[it] }
            .filterIsInstance<GroupChannel>()
        updatingChannels.forEach { it.resetMessageChunk() }
        // Listeners see each channel after its chunk is reset but before upsertChannels persists
        // it with b set to true.
        updatingChannels.forEach { channel ->
            listeners.broadcast { it.onChannelChanged(channel) }
        }
        upsertChannels(updatingChannels, true)
    }

    override fun getGroupChannels(channelUrls: List<String>): List<GroupChannel> {
        // The result keeps input order; missing URLs and non-group channels drop out.
        return channelUrls
            .map { channelMap[it] }
            .filterIsInstance<GroupChannel>()
    }

    fun cacheChannel(channel: BaseChannel) {
        Logger.devFormatted("channel: ${channel.url}")
        // Replaces any existing entry with the same URL.
        channelMap[channel.url] = channel
    }

    fun removeListener(listener: Any) {
        listeners.remove(listener as ChannelListener)
    }

    override fun findChannelByOrder(order: ChannelOrder): GroupChannel? {
        // Returns null when the store has no cache.
        return channelStore.cache?.fetchChannel(order)
    }

    override fun clearCache() {
        Logger.devFormatted(">> ChannelDataSource::clearCache()")
        // Only the memory map is emptied; stored rows remain.
        channelMap.clear()
    }

    override fun clearDb(): Boolean {
        Logger.devFormatted(">> ChannelDataSource::clearDb()")
        Logger.devFormatted(">> ChannelDataSource::resetAllMessageChunk()")
        // Every cached group channel is reset, announced and persisted before the clear
        // transaction runs, with true as its default result.
        val updatingChannels = channelMap.values.filterIsInstance<GroupChannel>()
        updatingChannels.forEach { it.resetMessageChunk() }
        updatingChannels.forEach { channel ->
            listeners.broadcast { it.onChannelChanged(channel) }
        }
        upsertChannels(updatingChannels, true)
        return execute(
            onTransaction = ClearTransaction(),
            useSuspendExecute = true,
            defaultValue = true
        )
    }

    override fun updateChannel(channel: BaseChannel): BaseChannel {
        Logger.devFormatted(">> ChannelDataSource::updateChannel() [${channel.url}]")
        cacheChannel(channel)
        // Only group channels are persisted, through ContentDetailBindingBase, and the dispatched
        // result is returned; other types are only cached in memory.
        return if (channel is GroupChannel) dispatch(ContentDetailBindingBase(channel, 0), channel)
        else channel
    }

    override fun loadAll() {
        Logger.devFormatted(">> ChannelDataSource::loadAll()")
        dispatch(object : Transaction<ChannelCache, Unit?>() {
            override fun call(c: ChannelCache): Unit? {
                // The map is not cleared first, so loaded channels overwrite entries with matching
                // URLs and all other entries stay.
                c.all.forEach { cacheChannel(it) }
                Logger.devFormatted("load all channel finished()")
                return null
            }
        }, null)
    }

    override fun upsertChannels(channels: List<BaseChannel>, b: Boolean): List<BaseChannel> {
        Logger.devFormatted("channels size: ${channels.size}")
        channels.forEach { cacheChannel(it) }
        val supportedChannels = channels.filterIsInstance<GroupChannel>()
        Logger.devFormatted("supported channels: ${supportedChannels.map { it.url }}")
        // Example: for [group A, non-group B] with b true, both are cached and ChatContext is
        // dispatched with [A]; with b false, or with no group channels, nothing is dispatched.
        if (supportedChannels.isNotEmpty() && b) {
            dispatch(ChatContext(supportedChannels, 0), true)
        }
        // Returns the input list, including channels that were not persisted.
        return channels
    }
}
