/*
 * Defines the common contract for connection states, so that each state can react to session,
 * WebSocket, network, app-visibility and lifecycle events, and to connect, disconnect and
 * reconnect calls. Every default body only writes a verbose log line tagged with the state's name,
 * so a state overrides just the events it cares about and ignores the rest. Event and API
 * callbacks receive a ConnectionStateManager, while onCreate2 and onDestroy2 receive a
 * ConnectionControl.
 */
package app.connection2

import app.command.LoginResult
import app.connection.ConnectionControl
import app.connection.ConnectionStateManager
import app.logging.Logger
import app.pending.CompletionCallback
import app.pending.PendingRequest
import errors.ChatException

/**
 * Base interface for all connection states.
 * Each state can override how it handles lifecycle events and network actions;
 * by default every callback only logs.
 */
interface ConnectionState {
    /**
     * Uses the runtime class of the implementing state rather than the interface, so each log line
     * names the concrete state, for example ReconnectingState.
     */
    fun getStateName() = this.javaClass.simpleName

    // Session events
    fun onSessionRefreshed2(context: ConnectionStateManager) {
        Logger.verbose("[${this.getStateName()}] onSessionRefreshed()")
    }

    fun onSessionTokenRevoked2(context: ConnectionStateManager) {
        Logger.verbose("[${this.getStateName()}] onSessionTokenRevoked()")
    }

    /**
     * The error is only written into the log here; a state that needs to act on it must override
     * this method.
     */
    fun onSessionError2(context: ConnectionStateManager, e: ChatException) {
        Logger.verbose("[${this.getStateName()}] onSessionError(e: $e)")
    }

    // These are WebSocket Events
    fun onWebSocketClosed2(context: ConnectionStateManager) {
        Logger.verbose("[${this.getStateName()}] onWebSocketClosed()")
    }

    fun onWebSocketOpened2(context: ConnectionStateManager) {
        Logger.verbose("[${this.getStateName()}] onWebSocketOpened()")
    }

    fun onWebSocketFailed2(context: ConnectionStateManager, e: ChatException) {
        Logger.verbose("[${this.getStateName()}] onWebSocketFailed(e: $e)")
    }

    // These are lifecycle Events
    fun onCreate2(context: ConnectionControl) {
        // Create and destroy get a ConnectionControl, which ReconnectingState uses to start its
        // reconnect and state timers on entry and stop them on exit.
        Logger.verbose("[${this.getStateName()}] onCreate()")
    }

    fun onDestroy2(context: ConnectionControl) {
        Logger.verbose("[${this.getStateName()}] onDestroy()")
    }

    // These are Network Complete Events
    fun onLogiReceived2(context: ConnectionStateManager, result: LoginResult) {
        Logger.verbose("[${this.getStateName()}] onLogiReceived()")
    }

    // These are Network Detection Events
    fun onNetworkConnected2(context: ConnectionStateManager, hasActiveSessionToken: Boolean) {
        // The session-token flag is logged so the log shows whether a session was active when the
        // network came back.
        Logger.verbose("[${this.getStateName()}] onNetworkConnected(isActive: $hasActiveSessionToken)")
    }

    fun onNetworkDisconnected2(context: ConnectionStateManager) {
        Logger.verbose("[${this.getStateName()}] onNetworkDisconnected()")
    }

    fun onEnterBackground2(context: ConnectionStateManager) {
        Logger.verbose("[${this.getStateName()}] onEnterBackground()")
    }

    fun onEnterForeground2(context: ConnectionStateManager) {
        Logger.verbose("[${this.getStateName()}] onEnterForeground()")
    }

    // apis on connection manager
    fun connect2(completionHandler: PendingRequest?, context: ConnectionStateManager) {
        // The default connect neither queues nor answers the pending request.
        Logger.verbose("[${this.getStateName()}] connect()")
    }

    fun disconnect2(context: ConnectionStateManager, completionHandler: CompletionCallback?) {
        // The default body never calls the handler, so a caller's completion callback fires only
        // in states that override disconnect2.
        Logger.verbose("[${this.getStateName()}] disconnect(handler: $completionHandler)")

    }

    fun reconnect2(context: ConnectionStateManager) {
        Logger.verbose("[${this.getStateName()}] reconnect()")
    }

    /**
     * ReconnectingState overrides this to count the timeout as one failed reconnect attempt.
     */
    fun onStateTimedOut2(context: ConnectionStateManager) {
        Logger.verbose("[${this.getStateName()}] onStateTimedOut()")
    }
}
