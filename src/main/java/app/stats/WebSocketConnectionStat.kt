/*
 * Records one WebSocket connection attempt as a stat. Its host, result, latency and any error go
 * into a nested "data" object, which is added to the base JSON with the stat type and timestamp.
 */
package app.stats

import com.google.gson.JsonObject
import app.util.addIfNonNull

data class WebSocketConnectionStat(
    val hostUrl: String,
    val isSucceeded: Boolean,
    val latency: Long,
    val errorCode: Int?,
    val errorDescription: String?
) : BaseStat(StatType.WS_CONNECT) {
    override fun toJson(): JsonObject {
        return JsonObject().apply {
            addProperty("host_url", hostUrl)
            addProperty("success", isSucceeded)
            addProperty("latency", latency)
            addIfNonNull("error_code", errorCode)
            addIfNonNull("error_description", errorDescription)
        }.let { json ->
            super.toJson().apply {
                add("data", json)
            }
        }
    }
}
