package app.listeners2

import executors.isEnabled
import app.media.events.DispatchRunnable
import app.logging.Logger
import protocol.Command
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CountDownLatch
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import threading.NamedThreadFactory

class ListenerExecutors {
    /**
     * One single-thread executor per listener keeps its events in order and stops a slow listener
     * from delaying the others.
     */
    private val executorsByListener = ConcurrentHashMap<EventCallback, ExecutorService>()

    /**
     * Sends the event to all listeners.
     *
     * @param event  The event to dispatch.
     * @param exclude If you want to exclude one based on condition.
     * @param waitForCompletion If true, waits for completion of all tasks before this function returns.
     * @param timeout             Wait timeout, in milliseconds.
     */
    fun dispatchToAll(
        event: Command,
        exclude: EventCallback? = null,
        waitForCompletion: Boolean = false,
        timeout: Long = TimeUnit.SECONDS.toMillis(10)
    ) {
        // Get all the listeners except the one excluded
        val observers = mutableMapOf<EventCallback, ExecutorService>()
        // Snapshot under the lock so dispatch runs unlocked. Listeners registered meanwhile miss
        // this event.
        synchronized(executorsByListener) {
            executorsByListener.forEach {
                // The excluded listener is matched by identity, not equals.
                if (it.key !== exclude) {
                    observers[it.key] = it.value
                }
            }
        }

        // Dispatch the event to all the observers, and wait for them to invoke the callback
        val latch = CountDownLatch(if (waitForCompletion) observers.size else 0)
        // When not waiting, the latch starts at zero and await returns at once.
        for (it in observers) {
            val executor = it.value
            if (executor.isEnabled()) {
                executor.execute(DispatchRunnable(5, it, event, latch))
            } else {
                // Counting down for an unusable executor stops it holding the wait until timeout.
                latch.countDown()
            }
        }

        try {
            // This returns on timeout without reporting which listeners were unfinished.
            latch.await(timeout, TimeUnit.MILLISECONDS)
        } catch (e: InterruptedException) {
            Logger.devThrowable(e)
        }
    }

    fun register(eventListener: EventCallback) {
        // A listener already registered keeps its existing executor.
        if (executorsByListener.containsKey(eventListener)) {
            // already exists
            return
        }
        synchronized(executorsByListener) {
            executorsByListener[eventListener] = Executors.newSingleThreadExecutor(NamedThreadFactory("${eventListener}el-"))
        }
    }

    fun unregister(eventListener: EventCallback) {
        synchronized(executorsByListener) {
            executorsByListener.remove(eventListener)?.let {
                if (!it.isShutdown) {
                    // Tasks already queued still run, but no new ones are accepted.
                    it.shutdown()
                }
            }
        }
    }

    /** The name the chat client registers its listeners by. */
    fun subscribe(eventListener: EventCallback) = register(eventListener)
}
