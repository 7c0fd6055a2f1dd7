/*
 * Owns the connection state machine: one current state in an atomic reference, swapped by
 * changeState2, which runs the old state's onDestroy2, then the new state's onCreate2, and then
 * dispatches a connection event. Socket callbacks, login results, errors and resets become tasks
 * on the single-threaded executor, so state changes run one at a time. Callbacks given to execute
 * run on a second single-threaded executor. The disconnection tracker is shared: tryConnect stamps
 * the start time, and the next login result or error turns it into a connection stat and clears
 * it. connectWith stores the token and host before queuing the connect task that reads them.
 */
package app.connection

import app.command.LoginResult
import app.connection2.AuthenticatedState
import app.connection2.ConnectingState
import app.connection2.ConnectionState
import app.connection2.DisconnectedState
import app.connection2.IdleState
import app.connection2.LogoutState
import app.connection2.ReconnectingState
import app.eventlist.TaskRunnable
import app.eventlist.TaskRunnable2
import app.listeners2.CountDownAction
import app.listeners2.EventCallback
import app.listeners2.ListenerExecutors
import app.logging.Logger
import app.stats.StatsManager
import app.stats.WebSocketConnectionStat
import broadcast.Broadcaster
import client.cache.ClientContext
import commandqueue.CommandQueueListener
import commands.SendbirdCommand
import connectionevents.ConnectedEvent
import connectionevents.ConnectionEvent
import connectionevents.DisconnectedEvent
import connectionevents.LoginEvent
import connectionevents.LogoutEvent
import connectionevents.ReconnectedEvent
import connectionevents.TokenRefreshEvent
import errors.ChatException
import listeners.ConnectionStateListener
import listeners.PendingRequest
import responses.RepeatingTimer
import responses.SessionKeys
import scheduling.CallbackTask
import threading.NamedThreadFactory
import timing.TimerCallback
import userevent.UserManager
import websocket.ConnectionApi
import websocket.WebSocketClient
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicReference

class ConnectionStateManager(
    sendbirdContext: ClientContext,
    appId: String?,
    eventDispatcher: ListenerExecutors,
    wsClient: WebSocketClient,
    currentUserManager: UserManager,
    statCollector: StatsManager,
    broadcaster: Broadcaster<ConnectionStateListener>
) : ConnectionControl, CommandQueueListener, EventCallback {
    val appId: String?
    var connectionData: ConnectionManagerData
    val context: ClientContext
    /**
     * Starts in IdleState, so the first change to any state with a different name goes ahead.
     */
    val currentState: AtomicReference<ConnectionState>
    val currentUserManager: UserManager
    val disconnectionTracker: DisconnectionTracker
    val eventDispatcher: ListenerExecutors
    /**
     * The only thread the state tasks run on, so they never overlap each other.
     */
    val executor: ExecutorService
    /**
     * Runs only the blocks passed to execute, keeping them off the state thread.
     */
    val heartbeatExecutor: ExecutorService
    val wsClient: ConnectionApi
    val stateBroadcaster: Broadcaster<ConnectionStateListener>
    /**
     * At most one state timer is live, because startStateTimer2 cancels this one before it
     * replaces it.
     */
    var reconnectTimer: RepeatingTimer? = null
    var pendingTimer: RepeatingTimer? = null
    val listener: ConnectionEventListener

    init {
        this.context = sendbirdContext
        this.appId = appId
        this.eventDispatcher = eventDispatcher
        this.wsClient = wsClient
        this.currentUserManager = currentUserManager
        this.stateBroadcaster = broadcaster
        this.currentState = AtomicReference(IdleState)
        this.executor = Executors.newSingleThreadExecutor(NamedThreadFactory("csm-e"))
        this.heartbeatExecutor = Executors.newSingleThreadExecutor(NamedThreadFactory("csm-he"))
        this.disconnectionTracker = DisconnectionTracker(sendbirdContext, statCollector)
        this.connectionData = ConnectionManagerData()
        this.listener = ConnectionEventListener(this)
        // Registered last, so the executors and tracker exist before the first socket callback can
        // queue a task.
        wsClient.addListener(this.listener)
    }

    override fun applyLogin(loginResponse: LoginResult.LoginSuccess) {
        // The user manager takes the login before its token is handed to the retry policy.
        this.currentUserManager.applyLogin(loginResponse)
        this.context.retryPolicy.setToken(loginResponse.token)
    }

    override fun connect() {
        this.wsClient.startPinger()
    }

    override fun disconnect() {
        this.stateBroadcaster.broadcast(ConnectBroadcast)
    }

    override fun execute(block: () -> Unit) {
        // Wrapped with code 1 and run on the heartbeat executor, not on the state executor.
        val callback = CallbackTask(1, block)
        this.heartbeatExecutor.execute(callback)
    }

    override fun notifyDisconnected() {
        this.stateBroadcaster.broadcast(DisconnectBroadcast)
    }

    override fun changeState2(newState: ConnectionState): Boolean {
        val prev = this.currentState.get()
        Logger.debug("changeState(current: $prev, destination: $newState)")

        // States are compared by name, so a second instance of the current state is a no-op that
        // returns false and changes nothing.
        if (prev.getStateName() == newState.getStateName()) return false

        val appInfo = this.context.loadingFlag
        val isNewStateAuthenticated = newState is AuthenticatedState
        // The context's loading flag is true only while the new state is authenticated.
        appInfo.set(isNewStateAuthenticated)

        // getAndSet swaps atomically and returns the old state, so its onDestroy2 runs before the
        // new state's onCreate2.
        this.currentState.getAndSet(newState).onDestroy2(this)
        newState.onCreate2(this)

        val event: ConnectionEvent = when {
            newState is ConnectingState -> LogoutEvent(this.appId, this.connectionData.authToken)
            // Reaching authentication fires an event only from Connecting (ConnectedEvent) or
            // Reconnecting (ReconnectedEvent); from any other state the change returns true with
            // no dispatch.
            isNewStateAuthenticated -> when (prev) {
                is ConnectingState -> ConnectedEvent((newState as AuthenticatedState).event)
                is ReconnectingState -> ReconnectedEvent((newState as AuthenticatedState).event)
                else -> return true
            }
            newState is DisconnectedState -> LoginEvent(newState.cause)
            newState is ReconnectingState -> TokenRefreshEvent(newState.shouldConnect)
            newState is LogoutState -> DisconnectedEvent(newState.reason)
            else -> return true
        }

        // Example: ConnectingState to AuthenticatedState yields a ConnectedEvent, so this flag is
        // true; a TokenRefreshEvent or LoginEvent passes false.
        val isFinalEventConnectionEvent = event is DisconnectedEvent ||
                event is ConnectedEvent ||
                event is ReconnectedEvent
        this.eventDispatcher.dispatchToAll(event, this, isFinalEventConnectionEvent)

        return true
    }

    override fun startStateTimer2(delay: Long) {
        Logger.devFormatted("[" + this.currentState.get().getStateName() + "] startStateTimer(delay: " + delay + ")")
        // Cancels any running timer, so a restart replaces the old delay instead of adding a
        // second timer.
        this.reconnectTimer?.cancel(true)
        val name = "csm-sst"
        // Each tick is sent back to this manager through TimerCallback with code 16.
        val callback = TimerCallback(this, 16)
        val timer = RepeatingTimer(name, delay, callback)
        this.reconnectTimer = timer
        timer.start()
    }

    override fun onError(error: ChatException) {
        // Errors go through the state executor, queued behind any state task that is already
        // waiting.
        val task = TaskRunnable2(16, this, error)
        this.executor.submit(task)
    }

    override fun onEvent2(event: SendbirdCommand, countDown: CountDownAction) {
        if (event is LoginResult) {
            // Record the outcome of the pending connection attempt
            val stats = this.disconnectionTracker
            // Holds the tracker's lock, as recordError does, so a result and an error can't both
            // use one start time.
            synchronized(stats) {
                // Example: with a start at 1000 and a result at 1450, elapsed is 450; with no
                // start stamped it is -1.
                val elapsed = if (stats.connectStartTime == 0L) {
                    -1L
                } else {
                    System.currentTimeMillis() - stats.connectStartTime
                }
                val failure = event as? LoginResult.LoginFailure
                val stat = WebSocketConnectionStat(
                    SessionKeys.build(stats.sessionKey, stats.context.appId),
                    event is LoginResult.LoginSuccess,
                    elapsed,
                    failure?.error?.code,
                    failure?.error?.message
                )
                // Clearing the start means a second result for the same attempt reports -1.
                stats.connectStartTime = 0L
                stats.statCollector.append(stat)
            }
            // The login result is queued only after its stat has been recorded.
            this.executor.execute(TaskRunnable2(17, this, event))
        }
        // Runs for every command, including commands that are not login results.
        countDown()
    }

    override fun onFlush() {
        this.executor.execute(ResetTask(this, 2))
    }

    override fun broadcastReconnect() {
        // A null appId is passed on as an empty string.
        this.stateBroadcaster.broadcast { listener -> listener.onDisconnected(this.appId.orEmpty()) }
    }

    override fun isConnected(): Boolean {
        // Reports the context's isUseLocalCaching flag; it does not look at the socket.
        return this.context.isUseLocalCaching
    }

    @Throws(ChatException::class)
    override fun tryConnect() {
        Logger.debug("tryConnect")
        val stats = this.disconnectionTracker
        val newSessionKey = this.connectionData.wsHostUrl
        // The session key and start time are set under the lock before the socket call, so a
        // failure recorded straight away still measures from this attempt.
        synchronized(stats) {
            stats.sessionKey = newSessionKey
            stats.connectStartTime = System.currentTimeMillis()
        }
        // Uses whatever token and host connectWith last stored, which may be null.
        this.wsClient.connect(this.appId, this.connectionData.authToken, this.connectionData.wsHostUrl)
    }

    override fun getUserManager(): UserManager {
        return this.currentUserManager
    }

    override fun stopStateTimer2() {
        val prefix = "["
        val suffix = "] stopStateTimer()"
        Logger.devFormatted(prefix + this.currentState.get().getStateName() + suffix)
        this.reconnectTimer?.cancel(true)
        // Cleared so a later stop finds no timer and only logs.
        this.reconnectTimer = null
    }

    override fun onReset() {
        this.executor.submit(ReconnectTask(this, 0))
    }

    override fun getStatTracker(): DisconnectionTracker {
        return this.disconnectionTracker
    }

    override fun getReconnectDelayMillis(): Long {
        val config = this.context.cacheConfig
        // Example: a maxConcurrentRequests of 3 and a timeoutSeconds of 10 give 13 seconds, which
        // is returned as 13000.
        val value = config.maxConcurrentRequests + config.timeoutSeconds
        return TimeUnit.SECONDS.toMillis(value.toLong())
    }

    override fun tryDisconnect() {
        Logger.debug("tryDisconnect")
        this.wsClient.disconnect()
    }

    /**
     * Synchronized so the token and host are stored as a pair before the connect task with code 18
     * is queued.
     */
    @Synchronized
    fun connectWith(authToken: String?, wsHostUrl: String?, pendingRequest: PendingRequest?) {
        this.connectionData.authToken = authToken
        this.connectionData.wsHostUrl = wsHostUrl
        this.executor.execute(TaskRunnable(18, this, pendingRequest))
    }

    /** A reconnect was asked for while connecting: it is reported as started. */
    fun onReconnectRequested() = disconnect()

    /** The reconnect asked for while connecting will not happen: it is reported as failed. */
    fun onReconnectCanceled() = notifyDisconnected()

    /** Going to the background: no more pings until the connection is back. */
    fun stopPendingWork() {
        (this.wsClient as? WebSocketClient)?.pinger?.stop()
    }

    /** A lazy command found the connection down: a disconnected connection reconnects. */
    fun reconnectIfDisconnected() {
        // Checks the state on the state thread, so the check sees every change queued before it;
        // any state other than DisconnectedState is left alone.
        this.executor.execute {
            val state = this.currentState.get()
            if (state is DisconnectedState) state.reconnect2(this)
        }
    }

    fun shutdown() {
        Logger.devFormatted("ConnectionStateManager destroy called")
        // Removing the listener first stops new socket tasks; shutdown still lets queued tasks
        // finish.
        this.wsClient.removeListener(this.listener)
        this.stopStateTimer2()
        this.executor.shutdown()
    }

    fun broadcastConnectionEvent() {
        this.stateBroadcaster.broadcast { listener -> listener.onConnected(this.appId.orEmpty()) }
    }

    fun broadcastReconnecting() {
        this.stateBroadcaster.broadcast(ReconnectBroadcast)
    }

    /**
     * Used by disconnect(); each listener gets onReconnectStarted.
     */
    private object ConnectBroadcast : Function1<ConnectionStateListener, Unit> {
        override fun invoke(listener: ConnectionStateListener) {
            listener.onReconnectStarted()
        }
    }

    /**
     * Used by notifyDisconnected(); each listener gets onReconnectFailed.
     */
    private object DisconnectBroadcast : Function1<ConnectionStateListener, Unit> {
        override fun invoke(listener: ConnectionStateListener) {
            listener.onReconnectFailed()
        }
    }

    /**
     * Used by broadcastReconnecting(); each listener gets onReconnectSucceeded.
     */
    private object ReconnectBroadcast : Function1<ConnectionStateListener, Unit> {
        override fun invoke(listener: ConnectionStateListener) {
            listener.onReconnectSucceeded()
        }
    }
}
