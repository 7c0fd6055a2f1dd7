// Stand-in for the chat SDK's request queue (not in the copy): hands work to the CommandQueue and keeps it
// live while the connection is authenticated.
package app.request

import api.ChannelRequest
import app.command.Command
import app.listeners2.CountDownAction
import app.listeners2.EventCallback
import client.cache.ClientContext
import com.google.gson.JsonObject
import commandqueue.CommandQueue
import connectionevents.ConnectedEvent
import connectionevents.DisconnectedEvent
import connectionevents.LoginEvent
import connectionevents.LogoutEvent
import connectionevents.ReconnectedEvent
import connectionevents.TokenRefreshEvent
import network.ResponseCallback
import responses.ApiResult
import java.util.concurrent.Future

class DefaultRequestQueue(
    val context: ClientContext,
    val commandQueue: CommandQueue,
    sessionManager: RequestHelper,
) : RequestQueue, EventCallback {

    init {
        commandQueue.sessionManager = sessionManager
    }

    override var reconnectHandler: (() -> Unit)?
        get() = commandQueue.reconnectHandler
        set(value) {
            commandQueue.reconnectHandler = value
        }

    override fun send(command: Command, lazy: Boolean, callback: ResponseCallback<*>?) =
        commandQueue.send(command, lazy, callback)

    override fun send(request: ChannelRequest, tag: String?): Future<ApiResult<JsonObject>> =
        commandQueue.send(request, tag)

    override fun enqueue(request: ChannelRequest, tag: String?, callback: ResponseCallback<JsonObject>?) {
        commandQueue.enqueue(request, tag, callback)
    }

    override fun isPending(requestId: String): Boolean = commandQueue.isPending(requestId)

    override fun removeRequest(tag: String?) = commandQueue.removePending(tag)

    override fun onEvent2(command: protocol.Command, onCompleted: CountDownAction) {
        when (command) {
            is ConnectedEvent, is ReconnectedEvent -> commandQueue.queueState.setLive(true)
            is LogoutEvent, is LoginEvent, is TokenRefreshEvent -> commandQueue.queueState.setLive(false)
            is DisconnectedEvent -> {
                commandQueue.queueState.setLive(false)
            }
            else -> Unit
        }
        onCompleted()
    }
}
