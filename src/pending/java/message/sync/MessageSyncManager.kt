/*
 * Schedules per-channel MessageSync jobs when local caching is on. addChannels queues syncs in a
 * priority queue and calls ensureConsumer. startSynchronizer sets the worker count, rebuilds both
 * executors with a semaphore of that many permits, and submits the consumer task. startWorker
 * records a sync under its channel URL and runs it on the cached pool. disposeChannels and dispose
 * drop queued and in-progress syncs.
 */
package message.sync

import app.binding.validation.CoroutineUtils
import app.channel2.LocalCacheManager
import app.eventlist.TaskRunnable
import app.logging.LogTag
import app.logging.Logger
import channel.GroupChannel
import client.cache.ClientContext
import threading.NamedThreadFactory
import java.util.Collections
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.Semaphore
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.atomic.AtomicReference

class MessageSyncManager(
    private val context: ClientContext,
    private val channelManager: LocalCacheManager
) {

    private val maxWorkers = AtomicInteger(0)

    /**
     * With reverseOrder, the head of the queue is the greatest MessageSync by its natural
     * ordering.
     */
    private val pendingQueue = PriorityBlockingQueue<MessageSync>(11, Collections.reverseOrder())
    private var controlExecutor = Executors.newSingleThreadExecutor(NamedThreadFactory("m-sym-cs"))
    private val consumerThread = AtomicReference<Thread>()
    private var workExecutor = Executors.newCachedThreadPool(NamedThreadFactory("m-sym-work"))

    /**
     * This semaphore is replaced on each rebuild with one sized to the new worker count, rather
     * than adjusted.
     */
    private var permits = Semaphore(0)
    private val running = AtomicBoolean()
    /**
     * There is one entry per channel URL, so a later startWorker for the same URL replaces the
     * earlier entry.
     */
    private val channelSyncs = ConcurrentHashMap<String, MessageSync>()
    private val pendingChannels = LinkedHashMap<String, MessageSync>()

    fun createConsumer(controlExecutor: ExecutorService) {
        if (!context.isUseLocalCaching) return
        Logger.devLogTagged(
            LogTag.MESSAGE_SYNC,
            "createConsumer. max permit : ${permits.availablePermits()}"
        )
        // running is set before submitting, so ensureConsumer later treats the consumer as wanted.
        running.set(true)
        controlExecutor.submit(TaskRunnable(17, this, controlExecutor))
    }

    @Synchronized
    fun ensureConsumer() {
        Logger.devLogTagged(
            LogTag.MESSAGE_SYNC,
            "active: ${running.get()}, enabled: ${CoroutineUtils.isActive(controlExecutor)}"
        )
        // Acts only when running is set but the control executor is no longer active. It clears
        // the stored worker count and passes the previous one, so the executors are rebuilt.
        if (running.get() && !CoroutineUtils.isActive(controlExecutor)) {
            // If the previous count was 0, startSynchronizer sees no change and returns without
            // rebuilding.
            startSynchronizer(maxWorkers.getAndSet(0))
        }
    }

    @Synchronized
    fun startSynchronizer(maxApiCall: Int) {
        if (!context.isUseLocalCaching) {
            dispose()
            return
        }
        Logger.devLogTagged(LogTag.MESSAGE_SYNC, "start synchronizer. maxApiCall: $maxApiCall")
        // getAndSet stores the new count even on the early return. For example, a stored 3 and a
        // call with 3 return here, while a call with 5 continues.
        if (maxWorkers.getAndSet(maxApiCall) == maxApiCall) {
            Logger.devLogTagged(LogTag.MESSAGE_SYNC, "same number of workers")
            return
        }

        // Each in-progress sync is re-queued as a new MessageSync with the same channel, loop
        // count and index, and its priority and createdAt carried over. This happens before its
        // executor is shut down.
        channelSyncs.values.forEach { sync ->
            val clone = MessageSync(
                sync.context,
                sync.channel,
                sync.channelManager,
                sync.maxLoopCount,
                sync.syncIndex
            ).also {
                it.priority.set(sync.priority.get())
                it.createdAt.set(sync.createdAt.get())
            }
            pendingQueue.offer(clone)
        }
        // shutdownNow interrupts running tasks, and a shut-down executor cannot be reused, so
        // fresh ones are created below.
        controlExecutor.shutdownNow()
        workExecutor.shutdownNow()
        channelSyncs.clear()

        // A count of zero or less disposes the manager, and that also clears the syncs just
        // re-queued.
        if (maxWorkers.get() <= 0) {
            dispose()
            return
        }

        permits = Semaphore(maxWorkers.get())
        controlExecutor = Executors.newSingleThreadExecutor(NamedThreadFactory("m-sym-cs"))
        workExecutor = Executors.newCachedThreadPool(NamedThreadFactory("m-sym-work"))

        createConsumer(controlExecutor)
    }

    fun startWorker(sync: MessageSync, requiredApiCall: Int) {
        Logger.devLogTagged(LogTag.MESSAGE_SYNC, "apiCallCount: $requiredApiCall")
        // The sync is recorded before submission so that disposeChannels can reach it while it
        // runs.
        channelSyncs[sync.channel.url] = sync
        workExecutor.submit(SyncWorkerTask(sync, this, requiredApiCall))
    }

    @Synchronized
    fun addChannels(maxLoopCount: Int, channels: Collection<GroupChannel>) {
        if (!context.isUseLocalCaching) return
        if (channels.isEmpty()) return
        Logger.devLogTagged(LogTag.MESSAGE_SYNC, "add ${channels.size} channels")
        // Super channels and non-mutable groups are never queued.
        channels
            .filter { !it.isSuper && it.isMutableGroup }
            .forEach { channel ->
                pendingQueue.offer(
                    MessageSync(
                        context,
                        channel,
                        channelManager,
                        Pair(1, -1),
                        maxLoopCount
                    )
                )
            }
        ensureConsumer()
    }

    fun disposeChannels(urls: Collection<String>) {
        if (urls.isEmpty()) return
        Logger.devLogTagged(LogTag.MESSAGE_SYNC, "dispose ${urls.size} channels")
        urls.forEach { url ->
            Logger.devLogTagged(LogTag.MESSAGE_SYNC, "dispose $url")
            // Every queued sync for the URL is removed, including duplicates.
            val iterator = pendingQueue.iterator()
            while (iterator.hasNext()) {
                val next = iterator.next()
                if (next.channel.url == url) {
                    iterator.remove()
                }
            }
            // The running sync is disposed but stays in channelSyncs.
            channelSyncs[url]?.dispose()
        }
    }

    fun dispose() {
        Logger.devLogTagged(LogTag.MESSAGE_SYNC, "disposing message syncmanager")
        running.compareAndSet(true, false)
        maxWorkers.set(0)
        controlExecutor.shutdownNow()
        workExecutor.shutdownNow()
        channelSyncs.clear()
        pendingQueue.clear()
    }

    companion object {
        /**
         * Two calls are needed only when a chunk exists, its earlier side is unsynced, and its end
         * differs from the last message. For example, an endTs of 500 with the last message at 600
         * gives 2, and at 500 gives 1.
         */
        fun getRequiredApiCallCount(channel: GroupChannel): Int {
            Logger.devLogTagged(LogTag.MESSAGE_SYNC, "getting required apicall for ${channel.url}")
            val chunk = channel.messageChunk
            return if (chunk != null && !chunk.prevSyncDone) {
                val endTs = chunk.endTs
                val lastMessage = channel.lastMessage
                if (lastMessage != null && endTs == lastMessage.createdAt) {
                    1
                } else {
                    2
                }
            } else {
                1
            }
        }
    }

    interface SyncCallback {
        fun onStarted()
        fun onSucceeded()
        fun onFailed()
    }
}
