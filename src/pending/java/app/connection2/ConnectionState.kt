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
     * Uses the runtime class, so log lines show the concrete state.
     */
    fun getStateName() = this.javaClass.simpleName

    // Session events
    fun onSessionRefreshed(context: ConnectionStateManager) {
        Logger.verbose("[${this.getStateName()}] onSessionRefreshed()")
    }

    fun onSessionTokenRevoked(context: ConnectionStateManager) {
        Logger.verbose("[${this.getStateName()}] onSessionTokenRevoked()")
    }

    fun onSessionError(context: ConnectionStateManager, e: ChatException) {
        Logger.verbose("[${this.getStateName()}] onSessionError(e: $e)")
    }

    // These are WebSocket Events
    fun onWebSocketClosed(context: ConnectionStateManager) {
        Logger.verbose("[${this.getStateName()}] onWebSocketClosed()")
    }

    fun onWebSocketOpened(context: ConnectionStateManager) {
        Logger.verbose("[${this.getStateName()}] onWebSocketOpened()")
    }

    fun onWebSocketFailed(context: ConnectionStateManager, e: ChatException) {
        Logger.verbose("[${this.getStateName()}] onWebSocketFailed(e: $e)")
    }

    // These are lifecycle Events
    fun onCreate(context: ConnectionControl) {
        Logger.verbose("[${this.getStateName()}] onCreate()")
    }

    fun onDestroy(context: ConnectionControl) {
        Logger.verbose("[${this.getStateName()}] onDestroy()")
    }

    // These are Network Complete Events
    fun onLogiReceived(context: ConnectionStateManager, result: LoginResult) {
        Logger.verbose("[${this.getStateName()}] onLogiReceived()")
    }

    // These are Network Detection Events
    fun onNetworkConnected(context: ConnectionStateManager, hasActiveSessionToken: Boolean) {
        Logger.verbose("[${this.getStateName()}] onNetworkConnected(isActive: $hasActiveSessionToken)")
    }

    fun onNetworkDisconnected(context: ConnectionStateManager) {
        Logger.verbose("[${this.getStateName()}] onNetworkDisconnected()")
    }

    fun onEnterBackground(context: ConnectionStateManager) {
        Logger.verbose("[${this.getStateName()}] onEnterBackground()")
    }

    fun onEnterForeground(context: ConnectionStateManager) {
        Logger.verbose("[${this.getStateName()}] onEnterForeground()")
    }

    // apis on connection manager
    fun connect(completionHandler: PendingRequest?, context: ConnectionStateManager) {
        Logger.verbose("[${this.getStateName()}] connect()")
    }

    /**
     * The default never calls completionHandler. States that disconnect must invoke it themselves.
     */
    fun disconnect(context: ConnectionStateManager, completionHandler: CompletionCallback?) {
        Logger.verbose("[${this.getStateName()}] disconnect(handler: $completionHandler)")

    }

    fun reconnect(context: ConnectionStateManager) {
        Logger.verbose("[${this.getStateName()}] reconnect()")
    }

    /**
     * Called when the window set by startStateTimer expires.
     */
    fun onStateTimedOut(context: ConnectionStateManager) {
        Logger.verbose("[${this.getStateName()}] onStateTimedOut()")
    }
}
