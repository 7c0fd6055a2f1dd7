// Stand-in for the chat SDK's executor helpers (not in the copy): work is only handed to an executor that
// still accepts it.
package executors

import java.util.concurrent.ExecutorService
import java.util.concurrent.Future

fun ExecutorService.isEnabled(): Boolean = !isShutdown && !isTerminated

fun <T> ExecutorService.submitIfEnabled(block: () -> T): Future<T>? =
    if (isEnabled()) {
        try {
            submit<T> { block() }
        } catch (e: java.util.concurrent.RejectedExecutionException) {
            null
        }
    } else {
        null
    }
