// Stand-in for the chat SDK's request queue contract (not in the copy): what the channel, message and
// query code sends through, socket commands and HTTP requests alike.
package app.request

import api.ChannelRequest
import app.command.Command
import com.google.gson.JsonObject
import network.ResponseCallback
import responses.ApiResult
import java.util.concurrent.Future

interface RequestQueue {
    var reconnectHandler: (() -> Unit)?

    /** Sends a command over the socket; lazy commands wait for the connection to come back. */
    fun send(command: Command, lazy: Boolean, callback: ResponseCallback<*>?)

    /** Sends an HTTP request; tag (a message's request id) is kept pending until the send is handled. */
    fun send(request: ChannelRequest, tag: String?): Future<ApiResult<JsonObject>>

    fun enqueue(request: ChannelRequest, tag: String?, callback: ResponseCallback<JsonObject>?)

    /** enqueue under the names the pin action sends its metadata request by (listener: the pending tag). */
    fun send(request: ChannelRequest, listener: String?, handler: ResponseCallback<JsonObject>?) = enqueue(request, listener, handler)

    fun isPending(requestId: String): Boolean

    fun removeRequest(tag: String?)
}
