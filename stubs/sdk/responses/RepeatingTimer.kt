// Stand-in for the chat SDK's timer (not in the copy): calls its listener once after delayMs, or every
// delayMs when repeating, on its own named thread until cancelled.
package responses

import threading.NamedThreadFactory
import java.util.concurrent.Executors
import java.util.concurrent.ScheduledFuture
import java.util.concurrent.TimeUnit

class RepeatingTimer @JvmOverloads constructor(
    val name: String,
    private val delayMs: Long,
    private val listener: Listener,
    private val repeat: Boolean = false,
) {
    fun interface Listener {
        fun onTimeout()
    }

    private val executor = Executors.newSingleThreadScheduledExecutor(NamedThreadFactory(name))
    private var future: ScheduledFuture<*>? = null

    @Synchronized
    fun start() {
        if (future != null || executor.isShutdown) return
        val task = Runnable { listener.onTimeout() }
        future = if (repeat) {
            executor.scheduleAtFixedRate(task, delayMs, delayMs, TimeUnit.MILLISECONDS)
        } else {
            executor.schedule(task, delayMs, TimeUnit.MILLISECONDS)
        }
    }

    @Synchronized
    fun cancel(interrupt: Boolean) {
        future?.cancel(interrupt)
        future = null
        executor.shutdown()
    }

    override fun toString(): String = "RepeatingTimer(name=$name, delayMs=$delayMs, repeat=$repeat)"
}
