// Stand-in for the chat SDK's state-timer callback (an R8-merged lambda the copy constructs but does not
// hold): the window a connecting or reconnecting state allows has passed.
package timing

import app.connection.ConnectionStateManager
import responses.RepeatingTimer

class TimerCallback(private val manager: ConnectionStateManager, @Suppress("unused") private val kind: Int) :
    RepeatingTimer.Listener {
    override fun onTimeout() {
        manager.executor.execute { manager.currentState.get().onStateTimedOut2(manager) }
    }
}
