package channel

import app.channel2.ServerSideData
import actions.AppSettings
import app.logging.Logger
import com.sendbird.android.shadow.com.google.gson.JsonArray
import com.sendbird.android.shadow.com.google.gson.JsonElement
import com.sendbird.android.shadow.com.google.gson.JsonNull
import com.sendbird.android.shadow.com.google.gson.JsonObject
import com.sendbird.android.shadow.com.google.gson.JsonPrimitive
import errors.ChatException
import message.sync.ChannelFactory
import network.ResponseCallback
import pl.ResultCallback
import responses.ApiResult
import responses.ApiResult.ApiError
import responses.ApiResult.ApiSuccess
import responses.ResponseUtils
import java.math.BigDecimal
import java.math.BigInteger

/**
 * Reads the value stored under [key] as [T], or returns null when it is missing or of another type.
 */
private inline fun <reified T> JsonObject.getAsOrNull(key: String): T? {
    // A missing key returns null at once, before any conversion or logging is attempted.
    if (!has(key)) return null
    return try {
        // The stored element's kind picks the path: primitives are converted according to T, while
        // objects and arrays are cast to T directly.
        when (get(key)) {
            is JsonPrimitive -> {
                val element: JsonElement = this[key]
                try {
                    // Because T is reified, its class chooses the Gson accessor, so
                    // getAsOrNull<Int> on the primitive "42" yields 42 through asInt. A type not
                    // listed here yields null without logging.
                    when (T::class) {
                        Byte::class -> element.asByte as T
                        Short::class -> element.asShort as T
                        Int::class -> element.asInt as T
                        Long::class -> element.asLong as T
                        Float::class -> element.asFloat as T
                        Double::class -> element.asDouble as T
                        BigDecimal::class -> element.asBigDecimal as T
                        BigInteger::class -> element.asBigInteger as T
                        Char::class -> element.asCharacter as T
                        String::class -> element.asString as T
                        Boolean::class -> element.asBoolean as T
                        JsonObject::class -> element.asJsonObject as T
                        JsonPrimitive::class -> element.asJsonPrimitive as T
                        JsonArray::class -> element.asJsonArray as T
                        JsonNull::class -> element.asJsonNull as T
                        JsonElement::class -> element as T
                        else -> null
                    }
                } catch (e: Exception) {
                    // When the accessor throws, for instance asInt on the primitive "abc", the
                    // expected type and actual element are logged and null is returned.
                    if (element !is JsonNull) {
                        Logger.devFormatted("Json parse expected : " + T::class.java.simpleName + ", actual: " + element)
                    }
                    null
                }
            }
            is JsonObject -> get(key) as T
            is JsonArray -> get(key) as T
            else -> null
        }
    } catch (e: Exception) {
        // This outer catch handles failed casts in the object and array branches. For example,
        // getAsOrNull<String> on a key holding a JsonObject throws ClassCastException, which is
        // logged here before null is returned.
        Logger.logException(e)
        null
    }
}

/**
 * Handles one response in one of two ways chosen by selector. The selector also fixes what first,
 * second and third must hold: 0 expects a GroupChannel, a PushTriggerOption and a nullable
 * ResultCallback. Any other value expects a String id, a ChannelFactory and a two-argument result
 * lambda. A mismatched type fails with ClassCastException inside onResponse.
 */
class UploadResponseHandler(
    @JvmField val selector: Int,
    @JvmField val first: Any?,
    @JvmField val second: Any?,
    @JvmField val third: Any?
) : ResponseCallback<Any> {

    override fun onResponse(response: ApiResult<Any>) {
        when (selector) {
            0 -> {
                // Result of updating the channel's push trigger option
                val channel = first as GroupChannel
                val newPushTriggerOption = second as GroupChannel.PushTriggerOption
                val handler = third as ResultCallback?
                when (response) {
                    is ApiSuccess -> {
                        // The channel's option changes only on success, so an error leaves the
                        // previous option in place.
                        channel.myPushTriggerOption = newPushTriggerOption
                        // The handler may be null; on success it receives null, which signals no
                        // error.
                        ResponseUtils.respond(handler) { it.onResult(null) }
                    }
                    is ApiError -> {
                        ResponseUtils.respond(handler) { it.onResult(response.error) }
                    }
                }
            }
            else -> {
                // Result of a file upload
                val requestId1 = first as String
                val channelFactory = second as ChannelFactory
                @Suppress("UNCHECKED_CAST")
                val onResultCallback = third as (result: ServerSideData?, exception: ChatException?) -> Unit
                when (response) {
                    is ApiSuccess -> {
                        Logger.devFormatted("uploadFile: upload file succeeded [$$requestId1]")

                        // Missing fields fall back to defaults: url becomes an empty string,
                        // file_size becomes -1 and require_auth becomes false.
                        val json = response.value as JsonObject?
                        val url = json?.getAsOrNull<String>("url") ?: ""
                        val size = json?.getAsOrNull<Int>("file_size") ?: -1
                        // Thumbnails are kept as the JSON text of the array rather than as parsed
                        // objects.
                        val thumbnails = json!!.getAsOrNull<JsonArray>("thumbnails").toString()
                        val requireAuth = json.getAsOrNull<Boolean>("require_auth") ?: false

                        val fileInfo = ServerSideData(
                            url,
                            thumbnails,
                            size,
                            requireAuth
                        )

                        // The shared upload lock is released here only when the factory's
                        // connection state is not open.
                        if (!channelFactory.connectionState.isOpen) {
                            AppSettings.getInstance(true).fileUploadLock.release()
                        }

                        // Each path invokes the callback exactly once, with either the file data
                        // or an exception, never both.
                        onResultCallback.invoke(
                            fileInfo,
                            null
                        )
                    }
                    is ApiError -> {
                        Logger.devFormatted("uploadFile: upload file failed [$$requestId1]")
                        // Error 800120, when the network is reported as not available, is passed on as
                        // 800200, with the original error kept as the cause.
                        if (!channelFactory.connectionState.isNetworkAvailable() &&
                            response.error.code == 800120) {
                            onResultCallback.invoke(
                                null,
                                ChatException(
                                    800200,
                                    "Internet is not available before uploading a file.",
                                    response.error
                                )
                            )
                        } else {
                            onResultCallback.invoke(
                                null,
                                response.error
                            )
                        }
                    }
                }
            }
        }
    }

}
