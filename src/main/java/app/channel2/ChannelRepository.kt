/*
 * Loads pages of group channels for a GroupChannelListQuery, either from the local channel cache
 * or from the API, depending on the context's local-caching setting. With caching on, construction
 * starts a cache sync for the query, so the sync is already running before the first loadChannels
 * call. loadChannels returns a pair of a hasMore flag and the page read from the given offset. The
 * cache path may block the calling thread while it polls an unfinished sync.
 */
package app.channel2

import app.logging.Logger
import app.params.GroupChannelChangeLogsParams
import channel.GroupChannel
import client.cache.ClientContext
import filter.ChannelFilter
import group.channel.query.GroupChannelListQuery

class ChannelRepository(
    val context: ClientContext,
    val syncManager: LocalCacheManager,
    val query: GroupChannelListQuery
) {
    /**
     * Mirrors the query's custom types, includeEmpty and includeFrozen settings in a change-log
     * filter; a null customTypes array stays null.
     */
    val channelFilter: ChannelFilter = ChannelFilter(
        GroupChannelChangeLogsParams(query.customTypes?.toList(), query.includeEmpty, query.includeFrozen)
    )

    init {
        if (context.isUseLocalCaching) syncManager.channelCache.startSync(query)
    }

    fun loadChannels(initialOffset: Int): Pair<Boolean, List<GroupChannel>> {
        return if (context.isUseLocalCaching) {
            Logger.info(">> ChannelRepository::load() from cache")
            var hasMore: Boolean
            var channels: List<GroupChannel>

            // While the sync is incomplete and the network is connected, reloads from cache
            // until a full page is found; hasMore is only taken from the cache while connected.
            var shouldLoadNext: Boolean
            var responsedByNetwork = false

            // Counts loop passes for the log line only.
            var cacheLoadCount = 1
            do {
                val syncCompleted = syncManager.channelCache.isSyncCompleted()
                Logger.info(">> ChannelRepository::loadFromCache() initialOffset: $initialOffset, syncCompleted: $syncCompleted")
                // Once synced, every cached channel is a candidate; before that, only channels
                // whose URLs the sync has fetched for this query's order. Either set is filtered
                // by query.matches and sorted by a ChannelSortComparator built with this
                // repository.
                val syncedChannels = if (syncCompleted) {
                    syncManager.channelCache.allChannels.filter { ch -> query.matches(ch) }
                } else {
                    val channelUrls = syncManager.channelCache.getSyncedChannelUrls(query.order)
                    Logger.info(">> syncedChannels : $channelUrls")
                    syncManager.channelCache.getChannelsByUrls(channelUrls.toList())
                        .filter { ch -> query.matches(ch) }
                }.sortedWith(ChannelSortComparator(this))
                Logger.info("++ syncedChannels size: ${syncedChannels.size}")

                // An offset past the end of the synced list gives an empty page with hasMore true.
                val results = if (initialOffset <= syncedChannels.size) {
                    val limit = query.limit
                    var currentOffset = initialOffset
                    val readChannels = mutableListOf<GroupChannel>()
                    var count = 0

                    Logger.info("++ current offset=$currentOffset, limit=$limit")
                    // Collects up to limit matching channels from the offset; for example, offset
                    // 20, limit 10 and 25 synced channels gives channels 20 to 24 and stops at the
                    // end of the list.
                    for (idx in currentOffset until syncedChannels.size) {
                        val channel = syncedChannels[idx]
                        if (query.matches(channel)) {
                            readChannels.add(channel)
                            ++count
                        } else {
                            Logger.devFormatted("__ skip lastMessage=${channel.lastMessage?.message ?: "last message is null"}")
                        }
                        ++currentOffset

                        if (count >= limit) break
                    }

                    // hasMore is false only when the sync is complete and the page is short; 5
                    // channels against a limit of 10 after a full sync gives false, while any page
                    // before the sync finishes gives true.
                    hasMore = if (syncCompleted && readChannels.size < limit) false else true
                    Logger.info(
                        "++ offset=$currentOffset, results.size=${readChannels.size}, isSyncCompleted=$syncCompleted, hasMore=$hasMore"
                    )
                    Pair(hasMore, readChannels)
                } else {
                    Pair(true, listOf<GroupChannel>())
                }
                hasMore = results.first
                channels = results.second
                responsedByNetwork = context.isResumed
                // Loops again only if the sync is unfinished, the page is short and
                // context.isResumed is true.
                shouldLoadNext = if (!syncCompleted && channels.size < query.limit && responsedByNetwork) true else false

                cacheLoadCount++
                Logger.devFormatted("++ loop count=$cacheLoadCount, hasMore=$hasMore, channelsSize=${channels.size}, isSyncCompleted=$syncCompleted, networkConnected=${context.isResumed}, shouldLoadNext=$shouldLoadNext")

                // wait while the channel sync is running
                if (shouldLoadNext) {
                    // If no sync is running for this order, it is restarted and the loop exits at
                    // once with hasMore true, so the caller loads again instead of waiting here.
                    if (!syncManager.channelCache.isSyncing(query.order)) {
                        Logger.info("ChannelSyncManager is not running this order. Manually changing hasMore=true to let it load again.")
                        syncManager.channelCache.startSync(query)    // restart
                        hasMore = true
                        break
                    }
                    // Blocks the calling thread for 500 ms before reading the cache again.
                    Thread.sleep(500)
                }
            } while (shouldLoadNext)

            // When the context is not resumed, hasMore is forced to true.
            Pair(if (responsedByNetwork) hasMore else true, channels)
        } else {
            Logger.info(">> ChannelRepository::load() from API")
            // Without caching, the page comes from a blocking query call, is saved to the channel
            // cache, and hasMore comes from the query itself.
            val channels = query.nextBlocking(true)
            syncManager.channelCache.saveChannels(channels, true)
            Pair(query.hasNext, channels)
        }
    }
}
