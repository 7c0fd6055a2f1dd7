package channel

import app.handler.MessageCallback
import app.handler.ResultCallback
import app.json.JsonErrorMessages
import app.logging.Logger
import com.sendbird.android.shadow.com.google.gson.JsonObject
import errors.ProtocolException
import errors.SessionException
import responses.ApiError
import responses.ApiResult
import responses.ApiSuccess
import network.ResponseCallback
import responses.ResponseUtils

/**
 * kind picks the branch. 0 needs a MessageCallback; any other value needs an OpenChannel owner and
 * a ResultCallback, or the casts throw.
 */
internal class ChannelResponseHandler(
        private val owner: BaseChannel,
        private val callback: Any,
        private val kind: Int
) : ResponseCallback {
    override fun onResponse(result: ApiResult<*>) {
        if (kind == 0) {
            val s: BaseChannel = owner
            val t = callback as MessageCallback
            if (result is ApiSuccess<*>) {
                val a1 = result.value as JsonObject?
                val r: JsonObject = a1?.metadataOf() ?: JsonObject()
                val map: MutableMap<String, String?> = mutableMapOf()
                for ((key, value) in r.entrySet()) {
                    map.putIfNotNull(key, value.asStringOrNull)
                }
                // "ts" is required. Without it a ProtocolException is thrown before anything is
                // merged or delivered.
                val number: Long? = a1!!.getValueOrNull("ts", Long::class.java, false)
                if (number == null) {
                    val s1 = JsonErrorMessages.errorFor(a1, Long::class.java.simpleName, "ts")
                    throw ProtocolException(s1)
                }
                // The merge runs before the cache update and delivery, so both see the merged
                // metadata.
                s.mergeMetaData(number, map)
                if (s is GroupChannel) {
                    s.channelManager.channelCache.updateCached(s, true)
                }
                ResponseUtils.deliver(t) { it: MessageCallback? ->
                    it!!.onResult(
                            map
                    )
                }
            } else if (result is ApiError) {
                ResponseUtils.deliver(t) { it: MessageCallback? ->
                    it!!.onResult(
                            (result).error
                    )
                }
            } else {
                // A result that is neither success nor error is dropped, and the callback is never
                // called.
                return
            }
        } else {
            val s = owner as OpenChannel
            val t = callback as ResultCallback
            val s1 = OpenChannel.cache
            if (result is ApiSuccess<*>) {
                // Remember the entered channel before connecting to it
                synchronized(s1) { s1.put(s.url, s) }
                val k0: AppThreadCallback = ConnectCallback(t)
                val c4 = s.channelManager
                val u = ConversationType.OPEN
                val d1 = s.url
                // An empty URL goes to ConnectCallback as a SessionException, and no connect
                // thread is started.
                if (d1.isEmpty()) {
                    val b = SessionException("channelUrl shouldn't be empty.")
                    Logger.warn(b.message)
                    ResponseUtils.deliver(k0) { it: AppThreadCallback? ->
                        it!!.onError(
                                b
                        )
                    }
                } else {
                    // Connecting runs on a new thread, so onResponse returns before the connection
                    // finishes.
                    Thread(ChannelConnectTask(c4, u, d1, k0)).start()
                }
            } else if (result is ApiError) {
                ResponseUtils.deliver(t) { it: ResultCallback? ->
                    it!!.onResult(
                            ((result) as ApiError).error
                    )
                }
            } else {
                return
            }
        }
    }

    private fun JsonObject.metadataOf(): JsonObject? {
        // An absent key returns null silently. A parse failure is logged at debug level and also
        // returns null.
        if (!this.has("metadata")) return null
        return try {
            this.getValueOrNull("metadata", JsonObject::class.java, false)
        } catch (e: Exception) {
            Logger.debugException(e)
            null
        }
    }
}
