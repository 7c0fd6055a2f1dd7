package app.connection2

import app.command.LoginResult
import app.connection.ConnectionControl
import app.connection.ConnectionStateManager
import errors.ChatException
import handlers.CompletionCallback
import handlers.PendingRequest

/**
 * Resting state with no connection. Most events only run the interface's default handling. A
 * connect request starts a ConnectingState with allowReconnecting = false, so foreground or
 * reconnect requests during that first attempt mark no pending reconnect. Disconnect changes no
 * state and only completes the caller's callback through the manager.
 */
object IdleState : ConnectionState {
    /** @suppress */
    override fun onCreate2(context: ConnectionControl) {
        super.onCreate2(context)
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
        // Unlike DisconnectedState, this passes allowReconnecting = false, so a failed attempt
        // ends in LogoutState, not a delayed reconnect, unless the cached-user fallback applies.
        manager.changeState2(ConnectingState(request, allowReconnecting = false))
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
        // No state change is needed here, yet the callback is still completed, so a caller waiting
        // on disconnect gets its result.
        manager.runCallback(FailureCallback(callback))
    }

    override fun onLogiReceived2(manager: ConnectionStateManager, result: LoginResult) {
        super.onLogiReceived2(manager, result)
    }
}
