/*
 * Represents a closed connection. On creation it tears down the connection, and when a
 * ReconnectBypass is given it switches at once to ReconnectingState with that bypass's two flags.
 * Without a bypass it waits. Network recovery (when reconnect is enabled), returning to the
 * foreground and reconnect requests lead to ReconnectingState. A connect request starts a
 * ConnectingState that may mark reconnects, and disconnect moves to LogoutState. The optional
 * cause keeps the error that led here.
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

/**
 * [DisconnectedState] is a state indicating that the connection is disconnected.
 */
data class DisconnectedState(val reconnectBypass: ReconnectBypass? = null,val cause: ChatException? = null) : ConnectionState {
    /** @suppress */
    override fun onCreate2(context: ConnectionControl) {
        super.onCreate2(context)
        context.tryDisconnect()
        // Example: ReconnectBypass(true, true) after a socket close becomes
        // ReconnectingState(shouldConnect = true, reconnectNow = true); a null bypass leaves this
        // state in place.
        reconnectBypass?.let {
            context.changeState2(ReconnectingState(it.shouldConnect, it.reconnectNow))
        }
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
        // Only a connected network with reconnectEnabled in the manager's context triggers a
        // reconnect; shouldConnect is true here, unlike in the foreground and reconnect2 paths.
        if (connected && manager.context.reconnectEnabled) {
            manager.changeState2(ReconnectingState(shouldConnect = true, reconnectNow = true))
        }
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
        // allowReconnecting = true lets this attempt mark a pending reconnect when a foreground or
        // reconnect request comes in.
        manager.changeState2(ConnectingState(request, allowReconnecting = true))
    }

    /** @suppress */
    override fun onEnterForeground2(manager: ConnectionStateManager) {
        super.onEnterForeground2(manager)
        manager.changeState2(ReconnectingState(shouldConnect = false, reconnectNow = true))
    }

    /** @suppress */
    override fun reconnect2(manager: ConnectionStateManager) {
        super.reconnect2(manager)
        manager.changeState2(ReconnectingState(shouldConnect = false, reconnectNow = true))
    }

    /** @suppress */
    override fun disconnect2(manager: ConnectionStateManager, callback: CompletionCallback?) {
        super.disconnect2(manager, callback)
        // LogoutState runs its own teardown and moves to IdleState before the caller's callback is
        // handed to the manager.
        manager.changeState2(LogoutState(DisconnectReason.NORMAL))
        manager.runCallback(BackgroundCallback(callback))
    }

    /** @suppress */
    override fun onLogiReceived2(manager: ConnectionStateManager, result: LoginResult) {
        super.onLogiReceived2(manager, result)
    }

    override fun toString(): String {
        return "DisconnectedState(reconnectBypass=$reconnectBypass, cause=$cause)"
    }
}
