package app.connection2

import app.command.LoginResult
import app.connection.ConnectionControl
import app.connection.ConnectionStateManager
import app.connection.DisconnectReason
import app.logging.LogTag
import app.logging.Logger
import app.pending.CompletionCallback
import app.pending.PendingRequest
import app.util.AppUtils
import errors.ChatException
import errors.ProtocolException
import errors.SessionException
import java.util.Timer
import java.util.TimerTask
import kotlin.math.min

/**
 * Connection state that retries until a login succeeds, the attempt limit is reached or a stop
 * reason ends it. Queued connect requests are held until that outcome.
 */
class ReconnectingState(
    val lazyCallNotAllowed: Boolean = true,
    val callReconnectionStarted: Boolean = false
) : ConnectionState {

    private var reconnectTimer: Timer? = null
    private val queuedRequests = mutableListOf<PendingRequest>()
    private var failedAttempts = 0

    override fun onCreate(context: ConnectionControl) {
        super.onCreate(context)
        // Drops any existing connection before the first attempt.
        if(callReconnectionStarted){
            context.disconnect()
        }
        scheduleReconnect(context)
        Logger.devLogTagged(
            LogTag.CONNECTION,
            "reconnect timer start(delay: ${context.getReconnectDelayMillis()})"
        )
        // If no login result arrives within this window, onStateTimedOut counts it as a failed
        // attempt.
        context.startStateTimer(context.getReconnectDelayMillis())
    }

    override fun onDestroy(context: ConnectionControl) {
        super.onDestroy(context)
        // Cancels the pending attempt so it cannot fire after this state is left.
        reconnectTimer?.cancel()
        context.stopStateTimer()
    }

    override fun onSessionRefreshed(context: ConnectionStateManager) {
        super.onSessionRefreshed(context)
        // The attempt counter is reset, so the next try has no delay and the full attempt budget.
        failedAttempts = 0
        scheduleReconnect(context)
    }

    override fun onSessionTokenRevoked(context: ConnectionStateManager) {
        super.onSessionTokenRevoked(context)
        handleFailure(
            context,
            SessionException("Revoked when trying to reconnect."),
            StopReason.ReasonStop(DisconnectReason.SESSION_TOKEN_REVOKED)
        )
    }

    override fun onSessionError(context: ConnectionStateManager, e: ChatException) {
        super.onSessionError(context, e)
        // Ends retrying at once, whatever the attempt count.
        handleFailure(context, e, StopReason.StopRetrying)
    }

    override fun onWebSocketClosed(context: ConnectionStateManager) {
        super.onWebSocketClosed(context)
        handleFailure(
            context,
            ProtocolException("onWebSocketClosedUnexpectedly() called when in ReconnectingState."),
            null
        )
    }

    override fun onWebSocketFailed(context: ConnectionStateManager, e: ChatException) {
        super.onWebSocketFailed(context, e)
        // The given error is not passed on; a ProtocolException is reported instead.
        handleFailure(
            context,
            ProtocolException("onWebSocketFailedUnexpectedly() called when in ReconnectingState."),
            null
        )
    }

    override fun onNetworkDisconnected(context: ConnectionStateManager) {
        super.onNetworkDisconnected(context)
        //not relevant
    }

    override fun onNetworkConnected(context: ConnectionStateManager, hasActiveSessionToken: Boolean) {
        super.onNetworkConnected(context, hasActiveSessionToken)
        failedAttempts = 0
        scheduleReconnect(context)
    }

    override fun onEnterBackground(context: ConnectionStateManager) {
        super.onEnterBackground(context)
        context.changeState(DisconnectedState())
        AppUtils.flushConnectHandlers(
            queuedRequests,
            context,
            null,
            SessionException("Moved to background when in ReconnectingState.")
        )
    }

    override fun onEnterForeground(context: ConnectionStateManager) {
        super.onEnterForeground(context)
        //not relevant
    }

    override fun onStateTimedOut(context: ConnectionStateManager) {
        super.onStateTimedOut(context)
        handleFailure(context, ChatException("WebSocket Connection failure [TIMEOUT]", 800190), null)
    }

    override fun connect(completionHandler: PendingRequest?, context: ConnectionStateManager) {
        super.connect(completionHandler, context)
        // The request waits for the login result. The reset counter makes the next attempt
        // immediate.
        completionHandler?.let { queuedRequests.add(it) }
        failedAttempts = 0
        scheduleReconnect(context)
    }

    override fun reconnect(context: ConnectionStateManager) {
        super.reconnect(context)
        failedAttempts = 0
        scheduleReconnect(context)
    }

    override fun disconnect(context: ConnectionStateManager, completionHandler: CompletionCallback?) {
        super.disconnect(context, completionHandler)
        context.changeState(LogoutState(DisconnectReason.NORMAL))
        AppUtils.flushConnectHandlers(
            queuedRequests,
            context,
            null,
            SessionException("disconnect() called when in ReconnectingState.")
        )
        // Runs the caller's completion only after queued requests have been failed.
        context.execute(HandlerDisconnectAction(completionHandler))
    }

    override fun onLogiReceived(context: ConnectionStateManager, result: LoginResult) {
        super.onLogiReceived(context, result)
        when (result) {
            is LoginResult.LoginSuccess -> {
                // The state changes before the broadcast and before queued requests receive the
                // session.
                context.changeState(AuthenticatedState(result))
                context.broadcastReconnecting()
                AppUtils.flushConnectHandlers(queuedRequests, context, result.session, null)
            }
            is LoginResult.LoginFailure -> {
                val e = result.error
                when (e.code) {
                    // These login error codes end reconnection without retrying.
                    400302,
                    400309,
                        400310 -> {
                        context.tryDisconnect()
                        context.stopStateTimer()
                    }
                    else -> handleFailure(context, e, null)
                }
            }
        }
    }

    override fun toString(): String =
        "${this.getStateName()}(lazyCallNotAllowed=$lazyCallNotAllowed,callReconnectionStated=$callReconnectionStarted)"


    private fun notifyFailure(
        context: ConnectionControl,
        e: ChatException,
        reasonStop: Boolean
    ) {
        // Queued requests get fallbackSession only when still connected, the code is not ignored,
        // and the stop was not a ReasonStop.
        if (!context.isConnected() || ConnectingState.ignoredErrorCodes.contains(e.code) || reasonStop) {
            AppUtils.flushConnectHandlers(queuedRequests, context, null, e)
        } else {
            AppUtils.flushConnectHandlers(
                queuedRequests,
                context,
                context.getUserManager().getConfig().fallbackSession,
                e
            )
        }

    }

    private fun handleFailure(
        context: ConnectionControl,
        e: ChatException,
        stopReason: StopReason?
    ) {
        Logger.devFormatted("onConnectionFailed(stopRetry: $stopReason")
        context.getStatTracker().recordFailure(e)
        context.tryDisconnect()
        context.stopStateTimer()

        val maxAttempts = context.getUserManager().getConfig().getReconnectPolicy().maxAttempts
        // A maxAttempts of -1 means no limit.
        val threshold = if (maxAttempts == -1) Int.MAX_VALUE else maxAttempts
        // Pre-increment counts this failure first. With maxAttempts 3, the first two failures
        // retry and the third stops. Any non-null stopReason stops at once.
        if (++failedAttempts < threshold && stopReason == null) {
            notifyFailure(context, e, false)
            scheduleReconnect(context)
        } else {
            // ReasonStop leads to LogoutState with its reason. StopRetrying or the attempt limit
            // leads to DisconnectedState.
            val reasonStop = stopReason is StopReason.ReasonStop
            context.changeState(
                if (reasonStop){
                     LogoutState((stopReason as StopReason.ReasonStop).reason)
                }else{
                    DisconnectedState(e = e)
                }
            )
            // The state changes before listeners and queued requests are told.
            context.notifyDisconnected()
            notifyFailure(context, e, reasonStop)
        }

    }

    /**
     * Replaces any pending attempt, so at most one ReconnectTask is scheduled. Example with
     * initialDelay 1, backoffStep 2, maxDelay 10: attempts wait 0, 3, 5, 7, 9, then 10 seconds.
     */
    private fun scheduleReconnect(context: ConnectionControl) {
        val policy = context.getUserManager().getConfig().getReconnectPolicy()
        // No delay before the first attempt, then linear backoff capped at maxDelay
        val delaySecs = min(
            if (failedAttempts == 0) 0.0f else policy.maxDelay,
            policy.initialDelay + failedAttempts * policy.backoffStep
        )
        reconnectTimer?.cancel()
        reconnectTimer = Timer()
        reconnectTimer?.schedule(
            ReconnectTask(context, this),
            (delaySecs * 1000).toLong()
        )
    }

    class ReconnectTask(
        private val context: ConnectionControl,
        private val state: ReconnectingState
    ) :
        TimerTask() {
        /**
         * Runs on the Timer thread. A ChatException thrown by tryConnect ends retrying instead of
         * counting as one attempt.
         */
        override fun run() {
            try {
                context.tryConnect()
            } catch (e: ChatException) {
                state.handleFailure(context, e, StopReason.StopRetrying)
            }
        }
    }

    sealed class StopReason {
        class ReasonStop(val reason: DisconnectReason = DisconnectReason.RECONNECTION_FAILED) :
            StopReason()

        object StopRetrying : StopReason()
    }
}
