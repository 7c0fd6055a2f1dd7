/*
 * Callable that completes a pending connect request with the manager's current user and no error;
 * a null request is skipped.
 */
package app.connection2

import app.connection.ConnectionControl
import app.connection.ConnectionStateManager
import handlers.PendingRequest

class UserInfoCallback(private val callback: PendingRequest?, manager: ConnectionStateManager) : () -> kotlin.Unit {
    private val context: ConnectionControl = manager

    override fun invoke() {
        callback?.onConnected(context.getUserManager().clientContext.currentUser, null)
    }

}
