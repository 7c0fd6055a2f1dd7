/*
 * Transient state that ends a session. On creation it tears down the connection, broadcasts
 * through broadcastReconnect, then moves straight on to IdleState, so it never stays as the
 * resting state. Its reason records why the logout happened, such as a normal disconnect, a
 * revoked token or a login failure, and it appears in toString. Its other handlers only run the
 * interface's default handling.
 */
package app.connection2

import app.command.LoginResult
import app.connection.ConnectionControl
import app.connection.ConnectionStateManager
import app.connection.DisconnectReason
import errors.ChatException
import handlers.CompletionCallback
import handlers.PendingRequest

data class LogoutState(val reason: DisconnectReason) : ConnectionState {
    /** @suppress */
    override fun onCreate2(context: ConnectionControl) {
        super.onCreate2(context)
        // Teardown and the broadcast are issued before the change to IdleState, so both happen
        // while this state is still the one being created.
        context.tryDisconnect()
        context.broadcastReconnect()
        // IdleState is an object, so every logout returns to the same shared idle instance.
        context.changeState2(IdleState)
    }

    /** @suppress */
    override fun getStateName(): String {
        return super.getStateName()
    }

    /** @suppress */
    override fun onDestroy2(context: ConnectionControl) {
        super.onDestroy2(context)
    }

    /** @suppress */
    override fun onNetworkConnected2(manager: ConnectionStateManager, connected: kotlin.Boolean) {
        super.onNetworkConnected2(manager, connected)
    }

    /** @suppress */
    override fun onWebSocketOpened2(manager: ConnectionStateManager) {
        super.onWebSocketOpened2(manager)
    }

    /** @suppress */
    override fun onWebSocketClosed2(manager: ConnectionStateManager) {
        super.onWebSocketClosed2(manager)
    }

    /** @suppress */
    override fun onWebSocketFailed2(manager: ConnectionStateManager, error: ChatException) {
        super.onWebSocketFailed2(manager, error)
    }

    /** @suppress */
    override fun onStateTimedOut2(manager: ConnectionStateManager) {
        super.onStateTimedOut2(manager)
    }

    /** @suppress */
    override fun onSessionError2(manager: ConnectionStateManager, error: ChatException) {
        super.onSessionError2(manager, error)
    }

    /** @suppress */
    override fun onSessionTokenRevoked2(manager: ConnectionStateManager) {
        super.onSessionTokenRevoked2(manager)
    }

    /** @suppress */
    override fun onSessionRefreshed2(manager: ConnectionStateManager) {
        super.onSessionRefreshed2(manager)
    }

    /** @suppress */
    override fun onEnterBackground2(manager: ConnectionStateManager) {
        super.onEnterBackground2(manager)
    }

    /** @suppress */
    override fun connect2(request: PendingRequest?, manager: ConnectionStateManager) {
        super.connect2(request, manager)
    }

    /** @suppress */
    override fun onEnterForeground2(manager: ConnectionStateManager) {
        super.onEnterForeground2(manager)
    }

    /** @suppress */
    override fun reconnect2(manager: ConnectionStateManager) {
        super.reconnect2(manager)
    }

    /** @suppress */
    override fun disconnect2(manager: ConnectionStateManager, callback: CompletionCallback?) {
        super.disconnect2(manager, callback)
    }

    /** @suppress */
    override fun onLogiReceived2(manager: ConnectionStateManager, result: LoginResult) {
        super.onLogiReceived2(manager, result)
    }

    /** @suppress */
    override fun toString(): String {
        // Shows the reason when states are logged.
        return "LogoutState(reason=$reason)"
    }
}
