// Stand-in for the chat SDK's entry point (com.sendbird.android.SendbirdChat, not served by any registry):
// sets the SDK up (one ChatClient per process), connects and disconnects the user, and hands out the
// connection state the app and the SDK copy read.
package com.sendbird.android

import android.app.Application
import app.api.AppStateHolder
import app.api.SessionHandler
import app.logging.Logger
import app.params.InitParams
import app.room.member.User2
import client.cache.AppState
import client.cache.ChatClient
import errors.ChatException
import handlers.CompletionCallback
import handlers.InitResultHandler
import handlers.PendingRequest
import listeners.ConnectionStateListener
import responses.HashUtils

object SendbirdChat {
    @Volatile
    private var chatClient: ChatClient? = null

    @JvmStatic
    @Synchronized
    fun initialize(initParams: InitParams, stackTracePrinter: InitResultHandler) {
        val current = chatClient
        if (current != null && current.context.appId == initParams.appId) {
            stackTracePrinter.onInitSucceed()
            return
        }
        try {
            Logger.minLevel = initParams.logLevel
            val application = initParams.context.applicationContext as Application
            HashUtils.init(application)
            val appState = AppStateHolder(application, if (initParams.isForeground) AppState.FOREGROUND else AppState.BACKGROUND)
            chatClient = ChatClient(
                initParams.appId, application, appState, SessionHandler(application), initParams.useCaching
            ).also { it.context.appVersion = initParams.appVersion }
            stackTracePrinter.onInitSucceed()
        } catch (e: Exception) {
            stackTracePrinter.onInitFailed(e as? ChatException ?: ChatException(e, 800100))
        }
    }

    /** The set-up client; null (or an error when throwIfNotInit) before initialize. */
    @JvmStatic
    fun getInstance(throwIfNotInit: Boolean): ChatClient? =
        chatClient ?: if (throwIfNotInit) throw IllegalStateException("SendbirdChat instance hasn't been initialized.") else null

    @JvmStatic
    val currentUser: User2?
        get() = chatClient?.context?.currentUser

    /**
     * Connects userId; handler hears the user or the error. Another user's connection is logged out first
     * (the client drops it once the logout went through), then the new one starts.
     */
    @JvmStatic
    fun connect(userId: String, accessToken: String?, handler: PendingRequest?) {
        val client = getInstance(true)!!
        // The host setting is read again, so a connect goes to the server it names now.
        client.apiClient.baseUrl = client.context.apiHost
        val existing = client.connection
        if (existing == null || existing.appId == userId) {
            val manager = existing ?: synchronized(client) {
                client.connection ?: client.createSession(userId).also { client.connection = it }
            }
            manager.connectWith(accessToken, null, handler)
            return
        }
        Thread({
            val loggedOut = java.util.concurrent.CountDownLatch(1)
            disconnect(existing) { loggedOut.countDown() }
            loggedOut.await(10, java.util.concurrent.TimeUnit.SECONDS)
            val until = System.currentTimeMillis() + 10_000
            while (client.connection === existing && System.currentTimeMillis() < until) Thread.sleep(10)
            connect(userId, accessToken, handler)
        }, "sbc-switch-user").start()
    }

    @JvmStatic
    fun disconnect(handler: CompletionCallback?) {
        val manager = chatClient?.connection
        if (manager == null) {
            handler?.onComplete()
            return
        }
        disconnect(manager, handler)
    }

    private fun disconnect(manager: app.connection.ConnectionStateManager, handler: CompletionCallback?) {
        manager.executor.execute { manager.currentState.get().disconnect2(manager, handler) }
    }

    /** Registers a handler of the connected user's channel events under an identifier. */
    @JvmStatic
    fun addChannelHandler(identifier: String, handler: handler.ChannelHandler) {
        getInstance(true)!!.localCacheManager.addChannelHandler(identifier, handler)
    }

    @JvmStatic
    fun removeChannelHandler(identifier: String): handler.ChannelHandler? =
        chatClient?.localCacheManager?.removeChannelHandler(identifier)

    /** A live list of the connected user's channels of a query; loadMore2 pages it, its handler hears changes. */
    @JvmStatic
    fun createGroupChannelCollection(params: app.params.GroupChannelCollectionCreateParams): app.channel.GroupChannelCollection {
        val client = getInstance(true)!!
        return app.channel.GroupChannelCollection(client.context, client.localCacheManager, params.query).also {
            it.handler = params.groupChannelCollectionHandler
        }
    }

    /**
     * A live window on a channel's messages around the params' starting point: initialize starts it, its
     * handler hears the messages that come, change and go.
     */
    @JvmStatic
    fun createMessageCollection(params: com.sendbird.android.params.MessageCollectionCreateParams): app.channel.MessageCollection {
        val client = getInstance(true)!!
        val manager = client.localCacheManager
        return app.channel.MessageCollection(
            client.context, manager, manager.channelFactory, params.channel, params.messageListParams.copy(), params.startingPoint,
        ).also { it.handler = params.messageCollectionHandler }
    }

    /** The filters whose total unread count has a listener, and the listeners. */
    val unreadCountFilters: MutableSet<channel.ChannelNotificationFilter> = java.util.concurrent.CopyOnWriteArraySet()
    private val unreadCountListeners = java.util.concurrent.CopyOnWriteArrayList<handler.CountHandler>()

    /** The listener hears the total unread count each time the server tells a new one. */
    @JvmStatic
    fun addTotalUnreadMessageCountListener(filter: channel.ChannelNotificationFilter, listener: handler.CountHandler) {
        unreadCountFilters.add(filter)
        unreadCountListeners.add(listener)
    }

    /** Called by the channel manager with the total the server sent along with a command. */
    @JvmStatic
    fun notifyTotalUnreadMessageCount(count: Int) {
        unreadCountListeners.forEach { listener -> responses.ResponseUtils.deliver(listener) { it.onResult(count, null) } }
    }

    /** The connected user's total of unread messages in the channels the filter keeps. */
    @JvmStatic
    fun getTotalUnreadMessageCount(filter: channel.ChannelNotificationFilter, handler: handler.CountHandler) {
        val client = getInstance(true)!!
        val userId = client.context.currentUser?.userId.orEmpty()
        val request = object : api.GetRequest {
            override fun getUrl(): String =
                network.ApiEndpoint.USERS_USERID_UNREADMESSAGECOUNT.publicUrl().format(responses.encode(userId))
            override val params: Map<String, String> = mapOf("super_mode" to filter.value)
        }
        client.requestQueue.enqueue(request, null) { result ->
            when (result) {
                is responses.ApiResult.ApiSuccess -> responses.ResponseUtils.deliver(handler) {
                    it.onResult(result.value.get("unread_count")?.asInt ?: 0, null)
                }
                is responses.ApiResult.ApiError -> responses.ResponseUtils.deliver(handler) { it.onResult(0, result.error) }
            }
        }
    }

    /** The application's emoji catalog. */
    @JvmStatic
    fun getAllEmoji(handler: app.alert.EmojiContainer.EmojiContainerHandler) {
        getInstance(true)!!.requestQueue.enqueue(app.alert.EmojiContainer.EmojiRequest(), null) { result ->
            when (result) {
                is responses.ApiResult.ApiSuccess -> handler.onResult(app.alert.EmojiContainer(result.value), null)
                is responses.ApiResult.ApiError -> handler.onResult(null, result.error)
            }
        }
    }

    @JvmStatic
    fun addConnectionHandler(identifier: String, handler: ConnectionStateListener) {
        getInstance(true)!!.memoryCache.subscribe(identifier, handler)
    }

    @JvmStatic
    fun removeConnectionHandler(identifier: String): ConnectionStateListener? =
        chatClient?.memoryCache?.unsubscribe(identifier)
}
