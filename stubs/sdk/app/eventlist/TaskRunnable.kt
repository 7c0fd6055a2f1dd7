// Stand-in for one of the chat SDK's merged task runnables (the copy constructs it but does not hold it):
// kind selects the work, done on target with argument.
package app.eventlist

import app.connection.ConnectionStateManager
import handlers.PendingRequest

class TaskRunnable(private val kind: Int, private val target: Any, private val argument: Any?) : Runnable {
    override fun run() {
        when (kind) {
            18 -> {
                val manager = target as ConnectionStateManager
                manager.currentState.get().connect2(argument as PendingRequest?, manager)
            }
            else -> throw IllegalArgumentException("TaskRunnable kind $kind")
        }
    }
}
