// Stand-ins for the chat SDK's worker wrappers (not in the copy): an executor that can be cancelled as a
// whole.
package responses

import java.util.concurrent.ExecutorService
import java.util.concurrent.ScheduledExecutorService

class SerialWorker(private val executor: ExecutorService) : ExecutorService by executor {
    fun cancel() {
        executor.shutdownNow()
    }
}

class ScheduledWorker(private val executor: ScheduledExecutorService) : ScheduledExecutorService by executor {
    fun cancel() {
        executor.shutdownNow()
    }
}

/** An executor whose submitted tasks can all be cancelled. */
class TaskExecutor(private val executor: ExecutorService) {
    private val futures = java.util.concurrent.CopyOnWriteArrayList<java.util.concurrent.Future<*>>()

    fun submit(task: Runnable): java.util.concurrent.Future<*>? = try {
        executor.submit(task).also { futures.add(it) }
    } catch (e: java.util.concurrent.RejectedExecutionException) {
        null
    }

    fun cancelAll() {
        futures.forEach { it.cancel(true) }
        futures.clear()
    }

    fun shutdown() = executor.shutdown()
}

/** A timestamp that only moves as told (set) or forward (update). */
class Timestamp(initial: Long) {
    private val value = java.util.concurrent.atomic.AtomicLong(initial)

    fun get(): Long = value.get()

    fun set(ts: Long) = value.set(ts)

    fun update(ts: Long) {
        value.updateAndGet { maxOf(it, ts) }
    }

    /** Moves back only (the oldest of a range). */
    fun updateOldest(ts: Long) {
        value.updateAndGet { minOf(it, ts) }
    }
}
