/*
 * Represents a logged-in connection: on creation it applies the login success result to the
 * connection control, then connects. Network loss and moving to the background lead to a plain
 * DisconnectedState. A socket close or failure leads to a DisconnectedState carrying a
 * ReconnectBypass, which starts reconnecting at once. A revoked session token or an explicit
 * disconnect leads to LogoutState. Connect requests are answered right away with the current user,
 * through a callback the manager runs.
 */
package app.connection2

import app.command.LoginResult
import app.connection.ConnectionControl
import app.connection.ConnectionStateManager
import app.connection.DisconnectReason
import errors.ChatException
import handlers.CompletionCallback
import handlers.PendingRequest
import reconnect.ReconnectBypass

class AuthenticatedState(val event: LoginResult.LoginSuccess) : ConnectionState {
    /** @suppress */
    override fun onCreate2(context: ConnectionControl) {
        super.onCreate2(context)
        // Runs before connect(), so connect() sees the control already updated with this login
        // result.
        context.applyLogin(event)
        context.connect()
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
    override fun onNetworkConnected2(manager: ConnectionStateManager, connected: Boolean) {
        super.onNetworkConnected2(manager, connected)
    }

    /** @suppress */
    override fun onNetworkDisconnected2(manager: ConnectionStateManager) {
        super.onNetworkDisconnected2(manager)
        manager.changeState2(DisconnectedState())
    }

    /** @suppress */
    override fun onWebSocketOpened2(manager: ConnectionStateManager) {
        super.onWebSocketOpened2(manager)
    }

    /** @suppress */
    override fun onWebSocketClosed2(manager: ConnectionStateManager) {
        super.onWebSocketClosed2(manager)
        // With both flags true, DisconnectedState.onCreate2 moves straight to
        // ReconnectingState(shouldConnect = true, reconnectNow = true).
        manager.changeState2(DisconnectedState(ReconnectBypass(true, true)))
    }

    /** @suppress */
    override fun onWebSocketFailed2(manager: ConnectionStateManager, error: ChatException) {
        super.onWebSocketFailed2(manager, error)
        manager.changeState2(DisconnectedState(ReconnectBypass(true, true)))
    }

    /** @suppress */
    override fun onStateTimedOut2(manager: ConnectionStateManager) {
        super.onStateTimedOut2(manager)
    }

    /** @suppress */
    override fun onSessionError2(manager: ConnectionStateManager, error: ChatException) {
        super.onSessionError2(manager, error)
        // No ReconnectBypass is passed here, so the session error is kept as the cause and no
        // reconnect state follows on its own.
        manager.changeState2(DisconnectedState(cause = error))
    }

    /** @suppress */
    override fun onSessionTokenRevoked2(manager: ConnectionStateManager) {
        super.onSessionTokenRevoked2(manager)
        // A revoked token ends the session with SESSION_TOKEN_REVOKED instead of retrying.
        manager.changeState2(LogoutState(DisconnectReason.SESSION_TOKEN_REVOKED))
    }

    /** @suppress */
    override fun onSessionRefreshed2(manager: ConnectionStateManager) {
        super.onSessionRefreshed2(manager)
    }

    /** @suppress */
    override fun onEnterBackground2(manager: ConnectionStateManager) {
        super.onEnterBackground2(manager)
        manager.changeState2(DisconnectedState())
    }

    /** @suppress */
    override fun connect2(request: PendingRequest?, manager: ConnectionStateManager) {
        super.connect2(request, manager)
        // Already authenticated, so no new connection is made; the pending request gets the
        // current user when the manager runs this callback.
        manager.runCallback(UserInfoCallback(request, manager))
    }

    /** @suppress */
    override fun onEnterForeground2(manager: ConnectionStateManager) {
        super.onEnterForeground2(manager)
        manager.connect()
    }

    /** @suppress */
    override fun reconnect2(manager: ConnectionStateManager) {
        super.reconnect2(manager)
        // The flags shouldConnect = false and reconnectNow = true pass through DisconnectedState
        // into ReconnectingState.
        manager.changeState2(DisconnectedState(ReconnectBypass(shouldConnect = false, reconnectNow = true)))
    }

    /** @suppress */
    override fun disconnect2(manager: ConnectionStateManager, callback: CompletionCallback?) {
        super.disconnect2(manager, callback)
        // The state changes to LogoutState first; the caller's completion callback is handed to
        // the manager only afterward.
        manager.changeState2(LogoutState(DisconnectReason.NORMAL))
        manager.runCallback(ClosedCallback(callback))
    }

    /** @suppress */
    override fun onLogiReceived2(manager: ConnectionStateManager, result: LoginResult) {
        super.onLogiReceived2(manager, result)
    }

    /** @suppress */
    override fun toString(): String {
        // Includes the session's user id for logging.
        return "${getStateName()}(userId=${event.session.userId})"
    }
}
