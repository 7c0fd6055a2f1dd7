// Stand-in for the chat SDK's command and request queue core (not in the copy): sends socket commands
// (waiting for the ack through the CommandDispatcher's AckMap) and HTTP requests (through ApiClient, with
// the session key), and keeps the ids of HTTP sends in flight.
package commandqueue

import api.ChannelRequest
import app.command.Command
import app.listeners2.ListenerExecutors
import app.media.events.TaskRunnable
import app.request.RequestHelper
import client.cache.ClientContext
import com.google.gson.JsonObject
import errors.ChatException
import network.ApiClient
import network.CommandDispatcher
import network.ResponseCallback
import responses.ApiResult
import threading.NamedThreadFactory
import websocket.WebSocketClient
import java.util.Collections
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import java.util.concurrent.Future
import java.util.concurrent.TimeUnit

class CommandQueue(
    val context: ClientContext,
    val apiClient: ApiClient,
    @JvmField val connection: WebSocketClient,
    val eventDispatcher: ListenerExecutors,
    @JvmField val dispatcher: CommandDispatcher,
) {
    /** Set once the client is torn down: lazy commands no longer wait for a connection. */
    @JvmField
    var closed = false

    @JvmField
    val queueState = QueueState()

    /** Asks the connection to come back when a lazy command finds it down; set by ChatClient. */
    var reconnectHandler: (() -> Unit)? = null

    lateinit var sessionManager: RequestHelper

    private val pending: MutableSet<String> = Collections.synchronizedSet(HashSet())
    private val commandExecutor: ExecutorService = Executors.newSingleThreadExecutor(NamedThreadFactory("cq-c"))
    private val requestExecutor: ExecutorService = Executors.newCachedThreadPool(NamedThreadFactory("cq-r"))

    inner class QueueState {
        /** True while the connection is authenticated. */
        @Volatile
        @JvmField
        var live = false
        private val lock = Object()

        fun setLive(value: Boolean) {
            synchronized(lock) {
                live = value
                lock.notifyAll()
            }
        }

        /** A lazy command waits (asking for a reconnect) until the connection is back or a timeout passes. */
        fun prepare(lazy: Boolean) {
            if (!lazy || live) return
            reconnectHandler?.invoke()
            val until = System.currentTimeMillis() + TimeUnit.SECONDS.toMillis(context.cacheConfig.timeoutSeconds.toLong())
            synchronized(lock) {
                while (!live && !closed) {
                    val left = until - System.currentTimeMillis()
                    if (left <= 0) return
                    lock.wait(left)
                }
            }
        }
    }

    fun send(command: Command, lazy: Boolean, callback: ResponseCallback<*>?) {
        @Suppress("UNCHECKED_CAST")
        commandExecutor.execute(CommandRunnable(this, lazy, callback as ResponseCallback<Any>?, command))
    }

    fun send(request: ChannelRequest, tag: String?): Future<ApiResult<JsonObject>> {
        if (tag != null) pending.add(tag)
        @Suppress("UNCHECKED_CAST")
        return requestExecutor.submit(RequestCallable(this, request, tag)) as Future<ApiResult<JsonObject>>
    }

    /** Sends the request on the queue's threads; the callback gets the result. */
    fun enqueue(request: ChannelRequest, tag: String?, callback: ResponseCallback<JsonObject>?) {
        if (tag != null) pending.add(tag)
        requestExecutor.execute(TaskRunnable(this, request, tag, callback, 2))
    }

    fun execute(request: ChannelRequest): ApiResult<JsonObject> = try {
        ApiResult.ApiSuccess(apiClient.send(request, sessionManager.sessionKey))
    } catch (e: ChatException) {
        ApiResult.ApiError(e, false)
    } catch (e: Exception) {
        ApiResult.ApiError(ChatException(e, 0), false)
    }

    fun isPending(requestId: String): Boolean = requestId.isNotEmpty() && pending.contains(requestId)

    fun removePending(requestId: String?) {
        if (requestId != null) pending.remove(requestId)
    }

    /** A failed command falls back to its HTTP form when it has one; otherwise the error is handed on. */
    fun onCommandFailed(cause: ChatException, command: Command, callback: ResponseCallback<*>?) {
        val fallback = command.getDetails()
        @Suppress("UNCHECKED_CAST")
        val cb = callback as ResponseCallback<Any>?
        if (fallback != null) {
            pending.add(command.requestId)
            requestExecutor.execute(CommandFailureRunnable(fallback, cb, this, command, cause))
        } else {
            cb?.onResponse(ApiResult.ApiError(cause, false))
        }
    }
}
