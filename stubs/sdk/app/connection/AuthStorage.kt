// Stand-in for the chat SDK's connection config (not in the copy): the timings the server sends in LOGI
// ({"ping_interval", "pong_timeout", "bc_duration", "reconnect": {...}} in seconds), with defaults until then,
// and the session key the socket and HTTP calls present.
package app.connection

import com.google.gson.JsonElement
import com.google.gson.JsonObject

class AuthStorage(json: JsonElement? = null) {
    private val obj: JsonObject = if (json != null && json.isJsonObject) json.asJsonObject else JsonObject()

    val pingIntervalMs: Long = seconds("ping_interval", 15f)
    val pongTimeoutMs: Long = seconds("pong_timeout", 5f)
    /** How long the socket stays open after the app goes to the background. */
    val backgroundDisconnectDelay: Long = seconds("bc_duration", 0.5f)
    val syncThreadCount: Int = obj.get("sync_thread_count")?.asInt ?: 1
    val reconnectPolicy: ReconnectPolicy = ReconnectPolicy(obj.getAsJsonObject("reconnect") ?: JsonObject())

    /** The session key of the logged-in user. */
    var token: String? = null
        private set

    fun setToken(token: String?) {
        this.token = token
    }

    private fun seconds(key: String, default: Float): Long =
        ((obj.get(key)?.asFloat ?: default) * 1000).toLong()

    fun toJson(): JsonObject = obj.deepCopy()

    class ReconnectPolicy(json: JsonObject) {
        val initialDelay: Float = json.get("interval")?.asFloat ?: 1f
        val backoffStep: Float = json.get("mul")?.asFloat ?: 2f
        val maxDelay: Float = json.get("max_interval")?.asFloat ?: 10f
        /** -1 retries without limit. */
        val maxAttempts: Int = json.get("retry_cnt")?.asInt ?: -1
    }

    override fun toString(): String = "ConnectionConfig($obj)"
}
