package app.stats

import gson.JsonObject
import jsonutils.putOptional

internal data class WebSocketConnectionStat(
    val hostUrl: String,
    val isSucceeded: Boolean,
    val latency: Long,
    val errorCode: Int?,
    val errorDescription: String?
) : BaseStat(StatType.WS_CONNECT) {
    /**
     * Same layout as ApiResultStat, with host_url instead of endpoint and no method field.
     */
    override fun toJson(): JsonObject {
        return JsonObject().apply {
            addProperty("host_url", hostUrl)
            addProperty("success", isSucceeded)
            addProperty("latency", latency)
            putOptional("error_code", errorCode)
            putOptional("error_description", errorDescription)
        }.let { json ->
            super.toJson().apply {
                add("data", json)
            }
        }
    }
}
