// Stand-in for the chat SDK's serial executor (not in the copy): one named thread that runs the submitted
// tasks in order, and refuses new ones once it was shut down.
package app.internal

import threading.NamedThreadFactory
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.RejectedExecutionException

class SerialExecutor(name: String) {
    private val executor = Executors.newSingleThreadExecutor(NamedThreadFactory(name))

    fun canSubmit(): Boolean = !executor.isShutdown

    fun submit(task: Runnable): Future<*>? = try {
        executor.submit(task)
    } catch (e: RejectedExecutionException) {
        null
    }

    fun shutdownNow(): List<Runnable> = executor.shutdownNow()

    object Factory {
        fun create(name: String): SerialExecutor = SerialExecutor(name)
    }
}
