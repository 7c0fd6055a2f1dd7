// Stand-ins for the chat SDK's connection-manager tasks (R8-merged lambdas the copy constructs but does not
// hold): each hands one event to the current ConnectionState, on the manager's executor.
package app.connection

/** App state: 0 = network lost, 1 = network back (ChatClient.onBackground2/onForeground2). */
class StateChangeTask(private val manager: ConnectionStateManager, private val kind: Int) : Runnable {
    override fun run() {
        val state = manager.currentState.get()
        when (kind) {
            0 -> state.onNetworkDisconnected2(manager)
            else -> state.onNetworkConnected2(manager, manager.context.sessionToken.isNotEmpty())
        }
    }
}

/** 0 = the app came to the foreground, 1 = it went to the background. */
class ConnectionTask(private val manager: ConnectionStateManager, private val kind: Int) : Runnable {
    override fun run() {
        val state = manager.currentState.get()
        when (kind) {
            0 -> state.onEnterForeground2(manager)
            else -> state.onEnterBackground2(manager)
        }
    }
}

/** 2 = the session key was refreshed. */
class ResetTask(private val manager: ConnectionStateManager, @Suppress("unused") private val kind: Int) : Runnable {
    override fun run() {
        manager.currentState.get().onSessionRefreshed2(manager)
    }
}

/** 0 = the session key was revoked, 2 = the socket opened. */
class ReconnectTask(private val manager: ConnectionStateManager, private val kind: Int) : Runnable {
    override fun run() {
        val state = manager.currentState.get()
        when (kind) {
            0 -> state.onSessionTokenRevoked2(manager)
            else -> state.onWebSocketOpened2(manager)
        }
    }
}

/** 3 = the socket closed unexpectedly. */
class StateTask(private val manager: ConnectionStateManager, @Suppress("unused") private val kind: Int) : Runnable {
    override fun run() {
        manager.currentState.get().onWebSocketClosed2(manager)
    }
}
