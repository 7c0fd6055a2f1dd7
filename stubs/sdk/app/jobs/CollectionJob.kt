// Stand-in for the chat SDK's gap check of a message collection after a reconnect (kind 18). The copy holds
// it as case 18 (fillGap) of the merged app/task/TaskRunnable, which waits in src/pending with its UI and
// player cases; this follows that case on the collection's own names. With nothing held, the page around the
// starting point is loaded (up to three tries). Otherwise, unless the held window is synced on both ends, the
// server is asked about the unsynced ends: a huge gap is told to the handler (the screen starts over), else
// the messages are merged in and the gaps beyond them filled; when the check fails, both ends are filled.
package app.jobs

import app.alert.BaseMessage
import app.channel.CollectionEvent
import app.channel.MessageCollection
import app.logging.Logger
import app.params.GapCheckParams
import errors.ChatException
import responses.ResponseFilter
import responses.ResponseUtils

class CollectionJob(private val collection: MessageCollection, private val kind: Int) : Runnable {
    override fun run() {
        if (kind != 18 || collection.isDisposed) return
        val set = collection.messageSet
        if (set.size() <= 0) {
            loadAroundStart()
            return
        }
        val oldestTs = collection.oldestTsTracker.get()
        val latestTs = collection.latestTsTracker.get()
        val firstItemTs = set.getFirst()!!.createdAt
        val lastItemTs = if (collection.hasNext) set.getLast()!!.createdAt else Long.MAX_VALUE
        if (collection.hasNext && oldestTs <= firstItemTs && latestTs >= lastItemTs) return
        try {
            val channel = collection.channel
            val params = GapCheckParams(
                channel.url, channel.channelType,
                firstItemTs, oldestTs, set.getCountBefore(oldestTs),
                latestTs, lastItemTs, set.getCountAfter(latestTs),
            )
            val (isHugeGap, result) = collection.messageRepository.checkHugeGap(params)
            if (isHugeGap) {
                ResponseUtils.dispatch(collection.handler) { it.onHugeGapDetected() }
                return
            }
            if (result == null) return
            if (result.prevMessages.isNotEmpty()) {
                collection.oldestTsTracker.updateOldest(result.prevMessages.minOf { it.createdAt })
                if (result.prevMessages.size >= params.prevCount) collection.hasPrevious = true
            }
            if (result.nextMessages.isNotEmpty()) {
                collection.latestTsTracker.update(result.nextMessages.maxOf { it.createdAt })
            }
            notify(set.addAndGetNew(result.nextMessages + result.prevMessages), result.upsertResults)
            collection.fillNextGap(collection.latestTsTracker.get(), lastItemTs, result.nextHasMore)
            collection.fillPreviousGap(firstItemTs, collection.oldestTsTracker.get(), result.prevHasMore)
        } catch (e: ChatException) {
            Logger.devFormatted("hugegap exception: $e. Manually filling gap.")
            collection.fillNextGap(collection.latestTsTracker.get(), lastItemTs, true)
            collection.fillPreviousGap(collection.oldestTsTracker.get(), firstItemTs, true)
        }
    }

    private fun loadAroundStart() {
        val startTs = collection.startTs
        var tries = 0
        var results: List<BaseMessage>? = null
        do {
            try {
                val loaded = collection.messageRepository.loadMessagesWithoutCache(startTs, collection.channel, collection.collectionParams)
                results = loaded.messages
                if (results.isNotEmpty()) {
                    collection.oldestTsTracker.updateOldest(results.minOf { it.createdAt })
                    collection.latestTsTracker.update(results.maxOf { it.createdAt })
                    val added = collection.messageSet.addAndGetNew(results)
                    val size = collection.messageSet.size()
                    collection.hasPrevious = size > 0 &&
                        collection.messageSet.getCountBefore(startTs) >= collection.collectionParams.previousResultSize
                    collection.hasNext = size > 0 &&
                        collection.messageSet.getCountAfter(startTs) >= collection.collectionParams.nextResultSize
                    notify(added, loaded.upsertResults)
                }
            } catch (e: Exception) {
                Logger.devThrowable(e)
                tries++
            }
        } while (results == null && tries < 3)
    }

    /** New messages are told as added, then those that a stored page turned from pending into sent as updated. */
    private fun notify(added: List<BaseMessage>, upsertResults: List<app.channel.cache.MessageUpsertResult>) {
        val changed = MessageCollection.removeSucceededMessages(added, upsertResults)
        if (changed.isNotEmpty()) {
            ResponseUtils.post(collection) { MessageCollection.dispatchLocalCreated(CollectionEvent.MESSAGE_FILL, it, changed) }
        }
        val sent = ResponseFilter.extractSucceeded(upsertResults)
        if (sent.isNotEmpty()) {
            ResponseUtils.post(collection) { MessageCollection.dispatchLocalResent(CollectionEvent.EVENT_MESSAGE_SENT, it, sent) }
        }
    }
}
