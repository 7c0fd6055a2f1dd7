// Stand-in for the chat SDK's stat upload request (not in the copy): POST /v3/sdk/statistics with the
// stats of one category.
package app.metrics

import api.PushRequest
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class StatsFlushRequest(private val category: String, private val items: List<JsonObject>) : PushRequest {
    override fun getUrl(): String = "/v3/sdk/statistics"

    override fun body(): RequestBody = JsonObject().apply {
        addProperty("device_id", category)
        add("log_entries", JsonArray().also { array -> items.forEach { array.add(it) } })
    }.toString().toRequestBody("application/json".toMediaType())
}
