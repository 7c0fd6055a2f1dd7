/*
 * Turns socket callbacks into tasks on the manager's single-threaded executor, so they run in
 * order with the other state work; incoming messages are ignored.
 */
package app.connection

import app.chat3.RunnableTask
import errors.ChatException
import websocket.ConnectionListener

class ConnectionEventListener(val manager: ConnectionStateManager) : ConnectionListener {
    override fun onConnected() {
        this.manager.executor.execute(ReconnectTask(this.manager, 2))
    }

    /**
     * A disconnect or failed reconnect without retry set is dropped, and no task is queued.
     */
    override fun onDisconnected(exception: ChatException, retry: Boolean) {
        if (retry) {
            this.manager.executor.execute(StateTask(this.manager, 3))
        }
    }

    override fun onMessage(message: String) {
    }

    override fun onReconnectFailed(exception: ChatException, retry: Boolean) {
        if (retry) {
            this.manager.executor.execute(RunnableTask(20, this.manager, exception))
        }
    }
}
