/*
 * Records one API call's outcome as a stat for upload. Its fields go into a nested "data" object,
 * which is attached to the base JSON that carries the stat type and timestamp.
 */
package app.stats

import com.google.gson.JsonObject
import app.util.addIfNonNull

data class ApiResultStat(
    val endpoint: String,
    val httpMethod: String,
    val isSucceeded: Boolean,
    val latency: Long,
    val errorCode: Int?,
    val errorDescription: String?
) : BaseStat(StatType.API_RESULT) {
    override fun toJson(): JsonObject {
        return JsonObject().apply {
            addProperty("endpoint", endpoint)
            addProperty("success", isSucceeded)
            addProperty("latency", latency)
            addProperty("method", httpMethod)
            addIfNonNull("error_code", errorCode)
            addIfNonNull("error_description", errorDescription)
        }.let { json ->
            super.toJson().apply {
                // Nesting under "data" keeps the call's fields apart from the shared stat_type and
                // ts keys.
                add("data", json)
            }
        }
    }
}
