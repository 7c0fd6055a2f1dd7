// Stand-in for the chat SDK's stat sender type (not in the copy): posts one category's stats and reports
// the result.
package client.cache

import com.google.gson.JsonObject
import responses.ApiResult

typealias StatsFlushHandler = (String, List<JsonObject>, (ApiResult<JsonObject>) -> Unit) -> Unit
