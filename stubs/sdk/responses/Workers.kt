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
