/*
 * Internal function object that passes the error of a stored JSON result to a result callback; the
 * result must be an ApiError, or the cast fails.
 */
package channel

import app.handler.ResultCallback
import com.sendbird.android.shadow.com.google.gson.JsonObject
import responses.ApiError
import responses.ApiResult

internal class SuccessHandlerLambda(private val result: ApiResult<JsonObject>) : (ResultCallback) -> Unit {
    override fun invoke(it: ResultCallback) {
        it.onResult(((result) as ApiError).error)
    }
}
