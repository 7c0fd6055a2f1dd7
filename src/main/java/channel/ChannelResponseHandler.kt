/*
 * Handles an API response for a channel request in one of two modes, chosen by kind. With kind 0,
 * it reads the metadata object and the ts timestamp from a success payload and merges them into
 * the owning channel. For group channels it then refreshes the cache, and it hands the resulting
 * map to a message callback. With any other kind, it treats the owner as an open channel and
 * records it in the shared open-channel cache under a lock. It then starts a connect task on a new
 * thread and reports through a completion handler. In both modes, API errors go straight to the
 * callback, and other result types are ignored.
 */
package channel

import app.handler.MessageCallback
import app.handler.AppThreadCallback
import app.handler.ChannelConnectTask
import app.handler.ConnectCallback
import handlers.CompletionHandler
import app.util.getAsOrNull
import app.logging.Logger
import com.sendbird.android.shadow.com.google.gson.JsonObject
import errors.ProtocolException
import errors.SessionException
import responses.ApiResult.ApiError
import responses.ApiResult
import responses.ApiResult.ApiSuccess
import network.ResponseCallback
import responses.ResponseUtils

/**
 * The callback type must match kind: a MessageCallback for 0, otherwise a CompletionHandler, or
 * the cast in onResponse throws.
 */
class ChannelResponseHandler(
        private val owner: BaseChannel,
        private val callback: Any,
        private val kind: Int = 0
) : ResponseCallback<Any> {
    override fun onResponse(result: ApiResult<Any>) {
        if (kind == 0) {
            val s: BaseChannel = owner
            val t = callback as MessageCallback
            if (result is ApiSuccess<*>) {
                val a1 = result.value as JsonObject?
                val r: JsonObject = a1?.metadataOf() ?: JsonObject()
                val map: MutableMap<String, String?> = mutableMapOf()
                for ((key, value) in r.entrySet()) {
                    // JSON null values are skipped, so {"a":"1","b":null} gives the map {a=1}.
                    if (!value.isJsonNull) map[key] = value.asString
                }
                // The timestamp is mandatory: if ts is absent or cannot be read as a Long, a
                // ProtocolException is thrown and the callback is never called.
                val number: Long? = a1!!.getAsOrNull<Long>("ts")
                if (number == null) {
                    val s1 = "Json parse expected : Long, key: ts, actual: $a1"
                    throw ProtocolException(s1, 0)
                }
                s.mergeMetaData(number, map)
                // Only group channels are written back to the channel cache, after the merge, so
                // the cache holds the updated metadata.
                if (s is GroupChannel) {
                    s.channelManager.channelCache.upsertChannel(s, true)
                }
                ResponseUtils.deliver(t) { it: MessageCallback? ->
                    it!!.onResult(
                            map, null
                    )
                }
            } else if (result is ApiError) {
                ResponseUtils.deliver(t) { it: MessageCallback? ->
                    it!!.onResult(
                            null, (result).error
                    )
                }
            } else {
                // Results that are neither success nor error are dropped without notifying the
                // callback.
                return
            }
        } else {
            val s = owner as OpenChannel
            val t = callback as CompletionHandler
            val s1 = OpenChannel.cache
            if (result is ApiSuccess<*>) {
                // Remember the entered channel before connecting to it
                synchronized(s1) { s1.put(s.url, s) }
                // The completion handler is wrapped so the connect task and the empty-URL error
                // both report through one AppThreadCallback.
                val k0: AppThreadCallback = ConnectCallback(t)
                val c4 = s.channelManager
                val u = ConversationType.OPEN
                val d1 = s.url
                // An empty URL is logged and reported as a SessionException, and no connect thread
                // is started.
                if (d1.isEmpty()) {
                    val b = SessionException("channelUrl shouldn't be empty.", 0)
                    Logger.warn(b.message)
                    ResponseUtils.deliver(k0) { it: AppThreadCallback? ->
                        it!!.onError(
                                b
                        )
                    }
                } else {
                    // Connecting runs on its own thread, so onResponse returns without waiting for
                    // the connection.
                    Thread(ChannelConnectTask(c4, u, d1, k0)).start()
                }
            } else if (result is ApiError) {
                // On an API error, the channel is neither cached nor connected; only the error
                // reaches the handler.
                ResponseUtils.deliver(t) { it: CompletionHandler? ->
                    it!!.onResult(
                            (result as ApiError).error
                    )
                }
            } else {
                return
            }
        }
    }

    /**
     * Returns the metadata member as an object, or null when it is absent or reading it throws;
     * the exception is logged at debug level.
     */
    private fun JsonObject.metadataOf(): JsonObject? {
        if (!this.has("metadata")) return null
        return try {
            this.getAsOrNull<JsonObject>("metadata")
        } catch (e: Exception) {
            Logger.debugException(e)
            null
        }
    }
}
