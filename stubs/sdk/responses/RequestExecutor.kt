// Stand-in for the chat SDK's guarded executor (not in the copy): takes work while it has not been shut down.
package responses

import java.util.concurrent.Callable
import java.util.concurrent.ExecutorService
import java.util.concurrent.Future

class RequestExecutor(private val executor: ExecutorService) {
    fun isActive(): Boolean = !executor.isShutdown

    val isRunning: Boolean get() = isActive()

    fun <T> submit(task: Callable<T>): Future<T>? = if (isActive()) executor.submit(task) else null

    fun shutdown() = executor.shutdown()
}

/** The guarded executor under the name the message changelog syncer uses. */
typealias CallbackExecutor = RequestExecutor
