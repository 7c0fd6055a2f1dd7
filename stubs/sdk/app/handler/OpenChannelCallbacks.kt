// Stand-ins for the chat SDK's open-channel enter plumbing (not in the copy): after the server acked ENTR,
// the channel is fetched again (ChannelConnectTask) and the caller's handler hears the outcome.
package app.handler

import api.GetRequest
import app.channel2.LocalCacheManager
import channel.ConversationType
import channel.OpenChannel
import errors.ChatException
import network.ApiEndpoint
import responses.ApiResult
import responses.encode

/** Told that an open channel is ready, or why not. */
fun interface AppThreadCallback {
    fun onError(e: ChatException?)
}

/** Hands an AppThreadCallback outcome to a completion handler. */
class ConnectCallback(private val handler: handlers.CompletionHandler) : AppThreadCallback {
    override fun onError(e: ChatException?) = handler.onResult(e)
}

/** Fetches the channel after entering it, so the held object has the server's fields. */
class ChannelConnectTask(
    private val manager: LocalCacheManager,
    private val type: ConversationType,
    private val channelUrl: String,
    private val callback: AppThreadCallback,
) : Runnable {
    override fun run() {
        val request = object : GetRequest {
            override fun getUrl(): String = ApiEndpoint.OPENCHANNELS_CHANNELURL_MESSAGES.publicUrl()
                .format(channelUrl.encode()).removeSuffix("/messages")
        }
        when (val result = manager.requestQueue.send(request, null).get()) {
            is ApiResult.ApiSuccess -> {
                if (type == ConversationType.OPEN) OpenChannel.cache[channelUrl]?.updateFromJson(result.value)
                callback.onError(null)
            }
            is ApiResult.ApiError -> callback.onError(result.error)
        }
    }
}
