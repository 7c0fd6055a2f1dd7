/*
 * Builds one chat client by creating its shared ClientContext, the stats, user, request, socket
 * and API components, and the request queue stacked on them, then subscribing them all, itself
 * included, to one event dispatcher. App lifecycle callbacks and connection events arrive through
 * the listener interfaces and are passed on to the current ConnectionStateManager, which is held
 * in connection. Each callback returns early while connection is null. onEvent2 tears down or
 * restarts the session and local caching jobs as connection events arrive. Local cache start and
 * stop run through startLocalCachingJobs2 and stopLocalCachingJobs2, and database work runs on one
 * single-thread executor.
 */
package client.cache

import com.sendbird.android.SendbirdChat
import actions.GetAnswerCommentsContinuation
import android.content.Context
import android.util.Log
import app.api.AppLifecycleListener
import app.api.AppStateHolder
import broadcast.Broadcaster
import app.api.SessionHandler
import app.api.StateListener
import channel.OpenChannel
import app.channel.cache.CachePolicy
import app.channel.cache.ChannelStore
import protocol.Command
import network.CommandDispatcher
import api.CommandParser
import responses.HashUtils
import responses.RepeatingTimer
import app.connection.ConnectionStateManager
import app.connection.ConnectionTask
import app.connection.StateChangeTask
import app.connection2.AuthenticatedState
import app.dialog.CallbackDispatcher
import errors.ChatException
import connectionevents.ConnectedEvent
import connectionevents.ConnectionEvent
import connectionevents.DisconnectedEvent
import connectionevents.LoginEvent
import connectionevents.LogoutEvent
import connectionevents.ReconnectedEvent
import connectionevents.TokenRefreshEvent
import listeners.ConnectionStateListener
import handlers.PendingRequest
import app.listeners2.CountDownAction
import app.listeners2.EventCallback
import app.listeners2.ListenerExecutors
import app.logging.LogTag
import app.logging.Logger
import app.manager.ChannelManager
import message.sync.MessageDaoImpl
import app.metrics.StatsFlushRequest
import app.room.member.User2
import network.ApiClient
import commandqueue.CommandQueue
import push.PushHelper
import app.request.DefaultRequestQueue
import app.request.RequestHelper
import app.stats.StatsManager
import app.channel2.ChannelCache
import app.channel2.LocalCacheManager
import app.media.events.TaskRunnable
import userevent.UserManager
import threading.NamedThreadFactory
import websocket.WebSocketClient
import java.util.concurrent.Executors
import kotlin.math.max
import com.google.gson.JsonObject
import responses.ApiResult
import kotlin.math.min

class ChatClient(
	appId: String,
	androidContext: Context,
	val config: AppStateHolder,
	val sessionHandler: SessionHandler,
	localCaching: Boolean
) : AppLifecycleListener, StateListener, EventCallback {
	/**
	 * The same broadcaster is handed to ClientContext as cacheStore and to every
	 * ConnectionStateManager made by createSession.
	 */
	val memoryCache = Broadcaster<ConnectionStateListener>(true)
	/**
	 * The foreground flag starts true unless auto detection is on and the app is not in front; for
	 * example, detection on with state BACKGROUND gives false.
	 */
	val context: ClientContext = ClientContext(
		appId,
		localCaching,
		androidContext,
		memoryCache,
		!config.autoBackgroundDetection || config.appState.get() == AppState.FOREGROUND,
	)
	val eventDispatcher = ListenerExecutors()
	/**
	 * Stats flushes go out through onStatsFlushed, so they travel over the same request queue as
	 * other requests.
	 */
	val networkMonitor = StatsManager(context.context, ::onStatsFlushed)
	val heartbeat = UserManager(context, eventDispatcher)
	val requestSender = RequestHelper(context)
	val dispatcher = WebSocketClient(context, requestSender)
	val apiClient: ApiClient = ApiClient(
		context, context.apiHost, networkMonitor
	)
	/**
	 * The command queue and the command dispatcher inside it share the same API client, socket
	 * client and event dispatcher.
	 */
	val requestQueue = DefaultRequestQueue(
		context,
		CommandQueue(context, apiClient, dispatcher, eventDispatcher, CommandDispatcher(context, apiClient, dispatcher, eventDispatcher, CommandParser(context))),
		requestSender
	)
	/**
	 * A single thread runs database tasks one at a time, in the order they were submitted.
	 */
	val dbExecutor = Executors.newSingleThreadExecutor(
		NamedThreadFactory("scm-dbt")
	)
	val pendingQueue = ChannelStore()
	/**
	 * Assigned in init, after context.requestQueue is set, because that property is lateinit and
	 * the managers built from the context may read it.
	 */
	@JvmField
	val localCacheManager: LocalCacheManager
	/**
	 * Null while no session exists.
	 */
	var connection: ConnectionStateManager? = null
	/** The connection's state manager, under the name the app's disconnect step reads it by. */
	val connectionStateManager: ConnectionStateManager? get() = connection
	/** Held while a file upload waits for its answer with the socket down. */
	val fileUploadLock = java.util.concurrent.Semaphore(1)

	init {
		config.listeners.subscribe(true, "chat-client", this)
		sessionHandler.listeners.subscribe(true, "chat-client", this)
		// Must come before the managers below are built, since reading the lateinit requestQueue
		// any earlier throws.
		context.requestQueue = requestQueue
		localCacheManager = LocalCacheManager(context, requestQueue, pendingQueue)
		val channelManager = ChannelManager(context, requestQueue, localCacheManager)
		// Stores the channel manager on the context it was given, so other holders of that context
		// can reach it.
		channelManager.context.channelManager = channelManager
		eventDispatcher.subscribe(requestQueue)
		eventDispatcher.subscribe(requestSender)
		eventDispatcher.subscribe(localCacheManager)
		eventDispatcher.subscribe(heartbeat)
		eventDispatcher.subscribe(networkMonitor)
		eventDispatcher.subscribe(this)
	}

	/**
	 * Records the pause on the context, then queues the state change on the manager's own executor
	 * rather than running it on the caller's thread.
	 */
	override fun onBackground2() {
		context.resumed = false
		val stateManager = connection ?: return
		stateManager.executor.execute(StateChangeTask(stateManager, 0))
	}

	override fun onForeground2() {
		context.resumed = true
		val stateManager = connection ?: return
		stateManager.executor.execute(StateChangeTask(stateManager, 1))
	}

	/**
	 * If the session is authenticated, pending work stops first. The wait is
	 * backgroundDisconnectDelay minus 500 ms: a delay of 3000 gives a 2500 ms timer, while a delay
	 * of 500 or less skips the timer and queues the connection task at once.
	 */
	override fun reconnect2() {
		context.isForeground = false
		val stateManager = connection ?: return
		if (stateManager.currentState.get() is AuthenticatedState) {
			stateManager.stopPendingWork()
		}
		val waitMs = stateManager.context.retryPolicy.backgroundDisconnectDelay - 500L
		if (waitMs > 0) {
			stateManager.pendingTimer = RepeatingTimer(
				"csm-bcd", max(waitMs, 0L), CallbackDispatcher(stateManager, 23)
			).also { it.start() }
		} else {
			stateManager.executor.execute(ConnectionTask(stateManager, 1))
		}
	}

	/**
	 * Cancels and drops any timer left by reconnect2 before queuing the connection task, so a
	 * later reconnect2 starts a fresh timer.
	 */
	override fun disconnect2() {
		context.isForeground = true
		val stateManager = connection ?: return
		stateManager.pendingTimer?.cancel(true)
		stateManager.pendingTimer = null
		stateManager.executor.execute(ConnectionTask(stateManager, 0))
	}

	/**
	 * Points the request queue's reconnect handler and the request helper at the new manager and
	 * subscribes it to events; it does not store the manager in connection.
	 */
	fun createSession(userId: String): ConnectionStateManager {
		return ConnectionStateManager(
			context, userId, eventDispatcher, dispatcher, heartbeat, networkMonitor, memoryCache
		).also { manager ->
			requestQueue.reconnectHandler = manager::reconnectIfDisconnected
			requestSender.stateManager = manager
			eventDispatcher.subscribe(manager)
		}
	}

	/**
	 * Without local caching, req is told at once on the caller's thread. Otherwise the work goes
	 * to the database thread, and if submitting throws, req is told directly so it still hears
	 * back. A null req gets no notice.
	 */
	fun setupLocalCache(
		exception: ChatException?,
		req: PendingRequest?,
		response: User2?
	) {
		Logger.devFormatted(
			">> setupLocalCachingDataAndNotify(). useLocalCaching: %s, e: %s",
			context.isUseLocalCaching,
			Log.getStackTraceString(exception)
		)
		if (!context.isUseLocalCaching) {
			req?.onConnected(response, exception)
			return
		}
		try {
			dbExecutor.submit(TaskRunnable(this, exception, req, response, 1))
		} catch (e: Exception) {
			Logger.devThrowable(e)
			req?.onConnected(response, exception)
		}
	}

	/**
	 * Locking on the store keeps two callers from opening the database twice. Every call reports
	 * onStarted and then onCompleted. isOpened is set only after both DAOs and the helper are in
	 * place.
	 */
	fun openDatabase(androidContext: Context, callback: GetAnswerCommentsContinuation) {
		val store = localCacheManager.channelCache.store
		synchronized(store) {
			val tag = LogTag.DB
			Logger.devLogTagged(tag, ">> DB::open()")
			callback.onStarted()
			if (store.isOpened) {
				Logger.devLogTagged(tag, "++ database is already opened")
				callback.onCompleted()
			} else {
				// The DB helper gets the application context, not the caller's context.
				val applicationContext = androidContext.applicationContext
				val helper = ChannelStore.DbHelper(applicationContext, callback)
				val writer = helper.writableDatabase
				val reader = helper.readableDatabase
				store.channelDao = ChannelCache(writer, reader)
				store.messageDao = MessageDaoImpl(writer, reader)
				store.helper = helper
				store.isOpened = true
				callback.onCompleted()
			}
		}
	}

	/**
	 * Does nothing when caching is off or no user is signed in, so it must run before a logout
	 * clears currentUser. The loaded flag makes the database load happen once, until a stop that
	 * clears memory resets it. Sync and resend start only when exception is null.
	 */
	fun startLocalCachingJobs2(exception: ChatException?) {
		Logger.devFormatted(
			StringBuilder()
				.append("startLocalCachingJobs(), exception: ")
				.append(Log.getStackTraceString(exception))
				.append(", useLocalCache: ")
				.append(context.isUseLocalCaching)
				.append(", isLoggedOut: ")
				.append(context.currentUser == null)
				.toString()
		)
		if (!context.isUseLocalCaching || context.currentUser == null) return
		val mgr = localCacheManager
		if (!mgr.loaded.get()) {
			Logger.devFormatted("loading from db")
			mgr.channelCache.loadChannels()
			mgr.channelCache.loadMessages()
			val af = mgr.channelFactory.autoResender
			val pending = af.channelCache.loadPendingMessages()
			af.resendQueue.addAll(pending)
			mgr.loaded.set(true)
		}
		if (exception == null) {
			Logger.devFormatted("startSyncManagers() called")
			mgr.channelCache.channelSync.start()
			val syncer = mgr.channelCache.messageSync
			if (syncer.context.isUseLocalCaching) {
				// Message sync threads are capped at 4: a policy of 8 gives 4, and a policy of 2
				// gives 2.
				syncer.start(min(syncer.context.retryPolicy.syncThreadCount, 4))
			} else {
				syncer.stop()
			}
			Logger.devFormatted("startAutoResender() called")
			val resender = mgr.channelFactory.autoResender
			// Marking the resender connected and resending happen under its lock, so
			// stopLocalCachingJobs2 cannot mark it disconnected in between.
			synchronized(resender) {
				Logger.devTaggedFormatted(LogTag.AUTO_RESENDER, "onConnected")
				resender.isConnected.set(true)
				resender.resendPending()
			}
		}
	}

	/**
	 * The resender is always marked disconnected and its futures cancelled. MEMORY_ONLY clears
	 * memory and resets loaded; DB_ONLY stops syncs and wipes stored data; DB_AND_MEMORY does
	 * both; NONE does only the resender step.
	 */
	fun stopLocalCachingJobs2(clearCache: CachePolicy) {
		val mgr = localCacheManager
		Logger.devFormatted("stopLocalCachingJobs() clearCache=$clearCache")
		val resender = mgr.channelFactory.autoResender
		synchronized(resender) {
			Logger.devTaggedFormatted(LogTag.AUTO_RESENDER, "onDisconnected")
			resender.isConnected.set(false)
			for (future in resender.futures) {
				future.cancel(true)
			}
			resender.futures.clear()
		}
		if (clearCache == CachePolicy.MEMORY_ONLY || clearCache == CachePolicy.DB_AND_MEMORY) {
			mgr.channelCache.clearMemoryCache()
			mgr.loaded.set(false)
		}
		if (clearCache == CachePolicy.DB_ONLY || clearCache == CachePolicy.DB_AND_MEMORY) {
			Logger.devFormatted("stopSyncManagers() called")
			mgr.channelCache.channelSync.stop()
			mgr.channelCache.messageSync.stop()
			Logger.devFormatted("clearing db caches.")
			val dbResender = mgr.channelFactory.autoResender
			synchronized(dbResender) {
				Logger.devTaggedFormatted(LogTag.AUTO_RESENDER, "clearAll")
				for (future in dbResender.futures) {
					future.cancel(true)
				}
				dbResender.futures.clear()
				val cache = dbResender.channelCache
				// The queue is copied before its messages are deleted from the DAO and the queue
				// is cleared, so the delete sees the full set.
				val pending = dbResender.resendQueue.toList()
				cache.messageDao?.deleteAll(pending)
				dbResender.resendQueue.clear()
			}
			mgr.channelCache.clearDb()
			HashUtils.clearAll()
		}
	}

	/**
	 * Handles connection events, then always runs action, including for commands that are not
	 * connection events.
	 */
	override fun onEvent2(command: Command, action: CountDownAction) {
		var stateManager: ConnectionStateManager?
		if (command is ConnectionEvent) {
			when (command) {
				is DisconnectedEvent -> {
					Logger.devFormatted("handleLogout()")
					stateManager = connection
					if (stateManager != null) {
						eventDispatcher.unregister(stateManager)
						context.sessionToken = ""
						context.currentUser = null
						val caches = OpenChannel.cache
						synchronized(caches) {
							caches.clear()
						}
						requestSender.stateManager = null
						connection?.shutdown()
						connection = null
					}
					stopLocalCachingJobs2(CachePolicy.DB_AND_MEMORY)
				}
				is LoginEvent -> {
					stateManager = connection
					Logger.devFormatted("handleDisconnect : ${stateManager?.appId}")
					stopLocalCachingJobs2(CachePolicy.NONE)
				}
				is ReconnectedEvent -> {
					// Caching jobs start with no error, so the sync managers and resender start
					// too.
					startLocalCachingJobs2(null)
					val openChannels = OpenChannel.cache
					val openChannelList: List<OpenChannel>
					// Takes a snapshot under the lock so that the blocking enterAndWait calls run
					// without holding the cache lock.
					synchronized(openChannels) {
						openChannelList = openChannels.values.toList()
					}
					Logger.devFormatted("Enter open channels: ${openChannelList.size}")
					if (SendbirdChat.getInstance(true)!!.context.reconnectEnabled) {
						val failedChannels = ArrayList<OpenChannel>()
						// Channels whose enter throws are collected and removed only after the
						// loop, so the list being walked is never changed during the walk.
						for (position in 0..openChannelList.lastIndex) {
							val ch = openChannelList[position]
							val ok = try {
								OpenChannel.enterAndWait(ch)
								true
							} catch (e: Exception) {
								false
							}
							if (!ok) {
								failedChannels.add(ch)
							}
						}
						for (idx in 0..failedChannels.lastIndex) {
							val failed = failedChannels[idx]
							OpenChannel.removeFromCache(failed.url)
						}
					}
					val tokenStatus = PushHelper.tokenStatus
					Logger.devFormatted(">> SendbirdPushHelper::retryPendingAction() tokenStatus : $tokenStatus")
					// Push registration is retried only while the token status still asks for it;
					// ConnectedEvent below does the same.
					if (tokenStatus.get() == PushHelper.TokenStatus.NeedToRegisterPushToken) {
						PushHelper.registerPushToken()
					}
				}
				is ConnectedEvent -> {
					val tokenStatus = PushHelper.tokenStatus
					Logger.devFormatted(">> SendbirdPushHelper::retryPendingAction() tokenStatus : $tokenStatus")
					if (tokenStatus.get() == PushHelper.TokenStatus.NeedToRegisterPushToken) {
						PushHelper.registerPushToken()
					}
				}
				is LogoutEvent -> { }
				is TokenRefreshEvent -> { }
			}
		}
		// Runs once the branch above returns.
		action()
	}

	/**
	 * Wraps the flushed items in one request and passes the queue's result straight to the stats
	 * manager's callback.
	 */
	private fun onStatsFlushed(category: String, items: List<JsonObject>, callback: (ApiResult<JsonObject>) -> Unit) {
		requestQueue.enqueue(
			StatsFlushRequest(category, items),
			null
		) { callback(it) }
	}
}
