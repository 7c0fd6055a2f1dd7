/*
 * Retries the connection on a java.util.Timer until a login succeeds, the retry policy's attempt
 * limit is reached, or a stop reason ends it. onCreate2 schedules the first ReconnectTask, which
 * calls tryConnect. The login outcome comes back through onLogiReceived2, while socket, session
 * and timeout failures all go through handleFailure. handleFailure either answers queued connect
 * requests and reschedules, or switches to LogoutState or DisconnectedState. The shared
 * failedAttempts counter sets both the backoff delay and the stop point, and external triggers
 * such as network return, session refresh, connect and reconnect reset it so the next try starts
 * at once.
 */
package app.connection2

import app.command.LoginResult
import app.connection.ConnectionControl
import app.connection.ConnectionStateManager
import app.connection.DisconnectReason
import app.logging.LogTag
import app.logging.Logger
import app.pending.CompletionCallback
import app.pending.PendingRequest
import errors.ChatException
import errors.ProtocolException
import errors.SessionException
import java.util.Timer
import java.util.TimerTask
import kotlin.math.min

/**
 * Connection state that retries until a login succeeds, the attempt limit is reached or a stop
 * reason ends it. Queued connect requests are answered after each failed attempt and by that
 * outcome.
 */
class ReconnectingState(
    val shouldConnect: Boolean = true,
    val reconnectNow: Boolean = false
) : ConnectionState {

    /**
     * Holds one Timer per scheduled attempt; it is replaced on every reschedule and cancelled when
     * the state is destroyed.
     */
    private var reconnectTimer: Timer? = null
    /**
     * Holds the connect requests waiting on the outcome; they are passed to ConnectHandlers.flush
     * after each failure, on success, on background and on disconnect.
     */
    private val queuedRequests = mutableListOf<PendingRequest>()
    /**
     * Counts failures since the last reset and feeds both the backoff delay and the maxAttempts
     * check.
     */
    private var failedAttempts = 0

    override fun onCreate2(context: ConnectionControl) {
        super.onCreate2(context)
        // With reconnectNow set, the current connection is dropped before the first retry is
        // scheduled.
        if(reconnectNow){
            context.disconnect()
        }
        // failedAttempts is 0 here, so the delay is min(0, initialDelay) and the first try fires
        // without waiting.
        scheduleReconnect(context)
        Logger.devLogTagged(
            LogTag.CONNECTION,
            "reconnect timer start(delay: ${context.getReconnectDelayMillis()})"
        )
        context.startStateTimer2(context.getReconnectDelayMillis())
    }

    override fun onDestroy2(context: ConnectionControl) {
        super.onDestroy2(context)
        // Cancelling the timer stops a pending ReconnectTask from calling tryConnect after this
        // state has been replaced.
        reconnectTimer?.cancel()
        context.stopStateTimer()
    }

    override fun onSessionRefreshed2(context: ConnectionStateManager) {
        super.onSessionRefreshed2(context)
        failedAttempts = 0
        scheduleReconnect(context)
    }

    override fun onSessionTokenRevoked2(context: ConnectionStateManager) {
        super.onSessionTokenRevoked2(context)
        // A revoked token is terminal: ReasonStop sends handleFailure straight to
        // LogoutState(SESSION_TOKEN_REVOKED), whatever the attempt count.
        handleFailure(
            context,
            SessionException("Revoked when trying to reconnect.", 0),
            StopReason.ReasonStop(DisconnectReason.SESSION_TOKEN_REVOKED)
        )
    }

    override fun onSessionError2(context: ConnectionStateManager, e: ChatException) {
        super.onSessionError2(context, e)
        // StopRetrying ends the retries, so the state moves to DisconnectedState with e as its
        // cause.
        handleFailure(context, e, StopReason.StopRetrying)
    }

    override fun onWebSocketClosed2(context: ConnectionStateManager) {
        super.onWebSocketClosed2(context)
        // A null stop reason makes the close count as one ordinary failed attempt, which is
        // retried while attempts remain.
        handleFailure(
            context,
            ProtocolException("onWebSocketClosedUnexpectedly() called when in ReconnectingState.", 0),
            null
        )
    }

    override fun onWebSocketFailed2(context: ConnectionStateManager, e: ChatException) {
        super.onWebSocketFailed2(context, e)
        handleFailure(
            context,
            ProtocolException("onWebSocketFailedUnexpectedly() called when in ReconnectingState.", 0),
            null
        )
    }

    override fun onNetworkDisconnected2(context: ConnectionStateManager) {
        super.onNetworkDisconnected2(context)
        //not relevant
    }

    override fun onNetworkConnected2(context: ConnectionStateManager, hasActiveSessionToken: Boolean) {
        super.onNetworkConnected2(context, hasActiveSessionToken)
        failedAttempts = 0
        scheduleReconnect(context)
    }

    override fun onEnterBackground2(context: ConnectionStateManager) {
        super.onEnterBackground2(context)
        // The state is switched first, then queued requests fail with no user, and no retry is
        // scheduled.
        context.changeState(DisconnectedState())
        ConnectHandlers.flush(
            queuedRequests,
            context,
            null,
            SessionException("Moved to background when in ReconnectingState.", 0)
        )
    }

    override fun onEnterForeground2(context: ConnectionStateManager) {
        super.onEnterForeground2(context)
        //not relevant
    }

    override fun onStateTimedOut2(context: ConnectionStateManager) {
        super.onStateTimedOut2(context)
        // Counted as one ordinary failed attempt using error code 800190, so it is retried while
        // attempts remain.
        handleFailure(context, ChatException("WebSocket Connection failure [TIMEOUT]", 800190), null)
    }

    override fun connect2(completionHandler: PendingRequest?, context: ConnectionStateManager) {
        super.connect2(completionHandler, context)
        // A null handler still restarts the attempt count and triggers an immediate try, but
        // nothing is queued.
        completionHandler?.let { queuedRequests.add(it) }
        failedAttempts = 0
        scheduleReconnect(context)
    }

    override fun reconnect2(context: ConnectionStateManager) {
        super.reconnect2(context)
        failedAttempts = 0
        scheduleReconnect(context)
    }

    override fun disconnect2(context: ConnectionStateManager, completionHandler: CompletionCallback?) {
        super.disconnect2(context, completionHandler)
        // Moves to LogoutState(NORMAL) and fails the queued connects, then runs the caller's
        // callback through context.execute.
        context.changeState(LogoutState(DisconnectReason.NORMAL))
        ConnectHandlers.flush(
            queuedRequests,
            context,
            null,
            SessionException("disconnect() called when in ReconnectingState.", 0)
        )
        context.execute(HandlerDisconnectAction(completionHandler))
    }

    override fun onLogiReceived2(context: ConnectionStateManager, result: LoginResult) {
        super.onLogiReceived2(context, result)
        when (result) {
            is LoginResult.LoginSuccess -> {
                // On success the state moves to AuthenticatedState, reconnection is broadcast, and
                // queued requests receive the session with no error.
                context.changeState(AuthenticatedState(result))
                context.broadcastReconnecting()
                ConnectHandlers.flush(queuedRequests, context, result.session, null)
            }
            is LoginResult.LoginFailure -> {
                val e = result.error
                // These codes stop the socket and the state timer directly, bypassing
                // handleFailure, so no attempt is counted and no state change is made here.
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
        "${this.getStateName()}(shouldConnect=$shouldConnect,reconnectNow=$reconnectNow)"


    private fun notifyFailure(
        context: ConnectionControl,
        e: ChatException,
        reasonStop: Boolean
    ) {
        // Queued requests get a null user when the connection is down, when the code is in
        // ConnectingState.ignoredErrorCodes, or when a stop reason ended retrying. Otherwise they
        // get the current user along with the error.
        if (!context.isConnected() || ConnectingState.ignoredErrorCodes.contains(e.code) || reasonStop) {
            ConnectHandlers.flush(queuedRequests, context, null, e)
        } else {
            ConnectHandlers.flush(
                queuedRequests,
                context,
                context.getUserManager().clientContext.currentUser,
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
        context.getStatTracker().recordError(e)
        context.tryDisconnect()
        context.stopStateTimer()

        // A maxAttempts of -1 means unlimited.
        val maxAttempts = context.getUserManager().clientContext.retryPolicy.reconnectPolicy.maxAttempts
        val threshold = if (maxAttempts == -1) Int.MAX_VALUE else maxAttempts
        // The increment runs before the stopReason check, so every failure is counted. For
        // example, with maxAttempts 3 the first and second failures are retried, and the third
        // gives 3 < 3, which is false, so retrying stops.
        if (++failedAttempts < threshold && stopReason == null) {
            notifyFailure(context, e, false)
            scheduleReconnect(context)
        } else {
            // ReasonStop leads to LogoutState with its reason, while StopRetrying or an exhausted
            // limit leads to DisconnectedState carrying e. notifyDisconnected runs before the
            // queued requests are answered.
            val reasonStop = stopReason is StopReason.ReasonStop
            context.changeState(
                if (reasonStop){
                     LogoutState((stopReason as StopReason.ReasonStop).reason)
                }else{
                    DisconnectedState(cause = e)
                }
            )
            context.notifyDisconnected()
            notifyFailure(context, e, reasonStop)
        }

    }

    private fun scheduleReconnect(context: ConnectionControl) {
        // For example, with initialDelay 1, backoffStep 2 and maxDelay 5, the delays are 0 s at 0
        // failures, min(5, 3) = 3 s after one failure, and 5 s after two or more.
        val policy = context.getUserManager().clientContext.retryPolicy.reconnectPolicy
        // No delay before the first attempt, then linear backoff capped at maxDelay
        val delaySecs = min(
            if (failedAttempts == 0) 0.0f else policy.maxDelay,
            policy.initialDelay + failedAttempts * policy.backoffStep
        )
        // Cancelling the previous timer leaves at most one ReconnectTask pending.
        reconnectTimer?.cancel()
        reconnectTimer = Timer()
        reconnectTimer?.schedule(
            ReconnectTask(context, this),
            (delaySecs * 1000).toLong()
        )
    }

    /**
     * Runs on the Timer's thread. A ChatException thrown by tryConnect is treated as terminal
     * through StopRetrying rather than as a retryable attempt.
     */
    class ReconnectTask(
        private val context: ConnectionControl,
        private val state: ReconnectingState
    ) :
        TimerTask() {
        override fun run() {
            try {
                context.tryConnect()
            } catch (e: ChatException) {
                state.handleFailure(context, e, StopReason.StopRetrying)
            }
        }
    }

    /**
     * A null StopReason means the failure may be retried. ReasonStop ends in LogoutState, with
     * RECONNECTION_FAILED as its default reason, and StopRetrying ends in DisconnectedState.
     */
    sealed class StopReason {
        class ReasonStop(val reason: DisconnectReason = DisconnectReason.RECONNECTION_FAILED) :
            StopReason()

        object StopRetrying : StopReason()
    }
}
