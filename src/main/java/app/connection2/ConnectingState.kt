/*
 * Drives one connection attempt. On creation it asks the control to connect and starts a state
 * timer with the reconnect delay. Every PendingRequest that arrives is queued until the outcome is
 * known. A login success moves to AuthenticatedState and completes the queued requests with the
 * session. Failures, socket close, timeout and moving to the background go through
 * handleDisconnect, which may restore a cached user and reconnect; otherwise it ends in
 * LogoutState or a delayed reconnect. The allowReconnecting flag decides whether foreground or
 * reconnect requests mark a pending reconnect, which is broadcast after success or canceled on
 * disconnect.
 */
package app.connection2

import actions.FeatureFlags
import app.command.LoginResult
import app.connection.AuthStorage
import app.connection.ConnectionControl
import app.connection.ConnectionStateManager
import app.connection.DisconnectReason
import app.logging.LogTag
import app.logging.Logger
import app.room.member.User2
import errors.ChatException
import errors.ProtocolException
import errors.SessionException
import handlers.CompletionCallback
import handlers.PendingRequest
import reconnect.ReconnectBypass
import responses.HashUtils

/**
 * ConnectingState is a state indicating currently connection being connected with server.
 */
class ConnectingState(request: PendingRequest?,private val allowReconnecting: kotlin.Boolean) : ConnectionState {
    /**
     * Queued requests, flushed by ConnectHandlers.flush when the attempt succeeds, fails or is
     * disconnected; a null initial request starts the list empty.
     */
    private val handlers: MutableList<PendingRequest> = listOfNotNull(request).toMutableList()
    /**
     * Set only when allowReconnecting is true. It selects the reconnecting broadcast on success,
     * and DisconnectedState instead of LogoutState on failure.
     */
    private var reconnectPending = false
    /** @suppress */
    override fun onCreate2(context: ConnectionControl) {
        super.onCreate2(context)

        // If tryConnect throws, the state becomes LogoutState and the queued requests fail with
        // that exception; the state timer is never started.
        try {
            context.tryConnect()
        } catch (e: ChatException) {
            context.changeState2(LogoutState(DisconnectReason.LOGI_EXCEPTION))
            ConnectHandlers.flush(handlers, context, cause = e)
            return
        }
        Logger.devLogTagged(LogTag.CONNECTION, "connect timer start(delay: ${context.getReconnectDelayMillis()})")
        // start state timer only when connection procedure actually started.
        context.startStateTimer2(context.getReconnectDelayMillis())
    }

    /** @suppress */
    override fun getStateName(): String {
        return super.getStateName()
    }

    /** @suppress */
    override fun onDestroy2(context: ConnectionControl) {
        // Stops the state timer whichever way the attempt ended; the interface's default
        // onDestroy2 is not called here.
        context.stopStateTimer2()
    }

    /** @suppress */
    override fun onNetworkConnected2(manager: ConnectionStateManager, connected: kotlin.Boolean) {
        super.onNetworkConnected2(manager, connected)
    }

    /** @suppress */
    override fun onNetworkDisconnected2(manager: ConnectionStateManager) {
        super.onNetworkDisconnected2(manager)
    }

    /** @suppress */
    override fun onWebSocketOpened2(manager: ConnectionStateManager) {
        super.onWebSocketOpened2(manager)
    }

    /** @suppress */
    override fun onWebSocketClosed2(manager: ConnectionStateManager) {
        super.onWebSocketClosed2(manager)
        handleDisconnect(manager, DisconnectReason.WEB_SOCKET_NOT_CONNECTED, ProtocolException("onWebSocketClosedUnexpectedly() called when in ConnectingState.", 0))
    }

    /** @suppress */
    override fun onWebSocketFailed2(manager: ConnectionStateManager, error: ChatException) {
        super.onWebSocketFailed2(manager, error)
        handleDisconnect(manager, DisconnectReason.WEB_SOCKET_NOT_CONNECTED, ProtocolException("onWebSocketFailedUnexpectedly() called when in ConnectingState by '${error.message}'", 0))
    }

    /** @suppress */
    override fun onStateTimedOut2(manager: ConnectionStateManager) {
        super.onStateTimedOut2(manager)
        // The timeout error carries code 800190, which is not in ignoredErrorCodes, so a connected
        // manager with local caching can still take the cached-user path.
        val error = ChatException("WebSocket Connection failure [TIMEOUT]", 800190)
        manager.disconnectionTracker.record(error)
        handleDisconnect(manager, DisconnectReason.LOGI_EXCEPTION, error)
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
        handleDisconnect(manager, DisconnectReason.NORMAL, SessionException("Moved to background when in ConnectingState.", 0))
    }

    /** @suppress */
    override fun connect2(request: PendingRequest?, manager: ConnectionStateManager) {
        super.connect2(request, manager)
        // Later connect calls join the queue instead of starting another attempt; a null request
        // is ignored.
        request?.let { handlers.add(it) }
    }

    /** @suppress */
    override fun onEnterForeground2(manager: ConnectionStateManager) {
        // Marked before the default handling runs, and only for attempts started from
        // DisconnectedState, which passes allowReconnecting = true.
        if (allowReconnecting) reconnectPending = true
        super.onEnterForeground2(manager)
    }

    /** @suppress */
    override fun reconnect2(manager: ConnectionStateManager) {
        if (allowReconnecting) {
            reconnectPending = true
            // The manager is told a reconnect was requested; if the attempt is then disconnected,
            // disconnect2 reports onReconnectCanceled.
            manager.onReconnectRequested()
        }
        super.reconnect2(manager)
    }

    /** @suppress */
    override fun disconnect2(manager: ConnectionStateManager, callback: CompletionCallback?) {
        super.disconnect2(manager, callback)
        // The order is: switch to LogoutState, fail the queued requests with a SessionException,
        // cancel any pending reconnect, then run the caller's callback.
        manager.changeState2(LogoutState(DisconnectReason.NORMAL))
        ConnectHandlers.flush(
            handlers,
            manager,
            cause = SessionException("disconnect() called when in ConnectingState.", 0)
        )
        if (reconnectPending) manager.onReconnectCanceled()
        manager.runCallback(DisconnectCallback(callback))
    }

    /** @suppress */
    override fun onLogiReceived2(manager: ConnectionStateManager, result: LoginResult) {
        super.onLogiReceived2(manager, result)
        // On success the state changes before the flush, so requests are completed and the
        // connection event is broadcast after AuthenticatedState is set.
        when (result) {
            is LoginResult.LoginSuccess -> {
                manager.changeState2(AuthenticatedState(result))
                ConnectHandlers.flush(handlers, manager, user = result.session)
                // Connection is established. Broadcast this event.
                manager.broadcastConnectionEvent()

                // The reconnecting broadcast follows the connection event, and only when a
                // reconnect was marked.
                if (reconnectPending) manager.broadcastReconnecting()
            }
            is LoginResult.LoginFailure -> {
                handleDisconnect(manager, DisconnectReason.LOGI_EXCEPTION, result.error)
            }
        }
    }

    /** @suppress */
    override fun toString(): String {
        return "${getStateName()}(handlerSize=${handlers.size},allowReconnecting=$allowReconnecting)"
    }

    /**
     * Records the error and tries a cached-user fallback. Otherwise it picks the next state from
     * reconnectPending and fails the queued requests with the error.
     */
    private fun handleDisconnect(manager: ConnectionStateManager, reason: DisconnectReason, error: ChatException) {
        manager.disconnectionTracker.record(error)
        // The cache fallback needs a connected manager and an error code outside
        // ignoredErrorCodes; for example, code 400301 skips straight to the state choice below.
        if (manager.isConnected() && !ignoredErrorCodes.contains(error.code)) {
            val userManager = manager.currentUserManager
            Logger.devFormatted("setUserInfoFromCache: useCaching: ${userManager.clientContext.isUseLocalCaching}")
            // With local caching on, this restores the user, app info and retry policy from stored
            // JSON strings; it returns false only when the saved user is not a JSON object.
            val userCached = if (userManager.clientContext.isUseLocalCaching) run restore@{
                // Get user info from cache if exists
                val currentUserKey = HashUtils.getString("KEY_CURRENT_USER")
                // Empty or missing entries are skipped and still count as restored, so userCached
                // can be true without a user having been set here.
                if (!(currentUserKey.isNullOrEmpty())) {
                    val json = com.google.gson.JsonParser.parseString(currentUserKey)
                    if (json is com.google.gson.JsonObject) {
                        val user = User2(userManager.clientContext, json)
                        userManager.clientContext.currentUser = user
                    } else {
                        Logger.warn("Saved user is not in json object form.")
                        return@restore false
                    }
                }
                val appInfoKey = HashUtils.getString("KEY_CURRENT_APP_INFO")
                if (!(appInfoKey.isNullOrEmpty())) {
                    val appInfo = FeatureFlags(com.google.gson.JsonParser.parseString(appInfoKey))
                    userManager.clientContext.appInfo = appInfo
                }
                val envConfigKey = HashUtils.getString("KEY_CONNECTION_CONFIG")
                if (!envConfigKey.isNullOrEmpty()) {
                    val envConfig = AuthStorage(com.google.gson.JsonParser.parseString(envConfigKey))
                    userManager.clientContext.retryPolicy = envConfig
                }
                true
            } else {
                false
            }
            // On the cached path it reconnects at once through DisconnectedState, completes the
            // queued requests with the cached user and the error, and broadcasts a connection
            // event.
            if (userCached) {
                manager.changeState2(DisconnectedState(ReconnectBypass(
                    shouldConnect = false,
                    reconnectNow = true
                ), null))
                ConnectHandlers.flush(handlers, manager, user = manager.currentUserManager.clientContext.currentUser, error)
                manager.broadcastConnectionEvent()
                return
            }

        }

        // Example: with reconnectPending true, DisconnectedState with both bypass flags false
        // enters ReconnectingState(false, false); otherwise LogoutState(reason) passes on to
        // IdleState.
        manager.changeState2(if (reconnectPending) {
            DisconnectedState(ReconnectBypass(shouldConnect = false, reconnectNow = false))
        } else {
            LogoutState(reason)
        })
        ConnectHandlers.flush(handlers, manager, cause = error)
    }
    companion object {
        /**
         * Error codes that never trigger the cached-user fallback in handleDisconnect.
         */
        val ignoredErrorCodes = setOf(400301, 400300, 400310, 400302)

    }


}
