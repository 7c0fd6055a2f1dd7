// Stand-in for the chat SDK's HTTP call (not in the copy): builds the request under the API host with the
// SDK's headers (the session key in "Session-Key" when the request needs it), runs it and reads the JSON
// answer; an error answer ({"error": true, "code", "message"}) becomes a ChatException.
package http

import api.ChannelRequest
import app.logging.LogTag
import app.logging.Logger
import app.stats.ApiResultStat
import app.stats.StatsManager
import client.cache.ClientContext
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import errors.ChatException
import errors.NetworkException
import okhttp3.OkHttpClient
import okhttp3.Request
import java.io.IOException

class RequestBuilder(
    val request: ChannelRequest,
    val context: ClientContext,
    val client: OkHttpClient,
    val baseUrl: String,
    val customHeader: Map<String, String>,
    val hasSessionKey: Boolean,
    val sessionKey: String?,
    val sessionManager: StatsManager,
) {
    fun newRequest(url: String): Request.Builder = Request.Builder().url(baseUrl.trimEnd('/') + url).apply {
        header("Accept", "application/json")
        header("User-Agent", "Jand/${context.sdkVersion}")
        header("SB-User-Agent", context.getUserAgent())
        header("Request-Sent-Timestamp", System.currentTimeMillis().toString())
        if (hasSessionKey && sessionKey != null) header("Session-Key", sessionKey)
        customHeader.forEach { (key, value) -> header(key, value) }
    }

    @Throws(ChatException::class)
    fun execute(httpRequest: Request): JsonObject {
        val start = System.currentTimeMillis()
        val endpoint = httpRequest.url.encodedPath
        try {
            client.newCall(httpRequest).execute().use { response ->
                val text = response.body?.string().orEmpty()
                Logger.devLogTagged(LogTag.API, "API response ${response.code} ${httpRequest.method} $endpoint: $text")
                val json = try {
                    JsonParser.parseString(text.ifEmpty { "{}" }).asJsonObject
                } catch (e: Exception) {
                    throw ChatException("Unparsable response from ${httpRequest.url}: $text", 800130)
                }
                if (!response.isSuccessful || json.get("error")?.asBoolean == true) {
                    val error = ChatException(
                        json.get("message")?.asString ?: "HTTP ${response.code}",
                        json.get("code")?.asInt ?: 800130
                    )
                    record(endpoint, httpRequest.method, false, start, error)
                    throw error
                }
                record(endpoint, httpRequest.method, true, start, null)
                return json
            }
        } catch (e: IOException) {
            throw NetworkException(2, "API call to $endpoint failed. ", e)
        }
    }

    private fun record(endpoint: String, method: String, ok: Boolean, start: Long, error: ChatException?) {
        sessionManager.append(
            ApiResultStat(endpoint, method, ok, System.currentTimeMillis() - start, error?.code, error?.message)
        )
    }
}
