/*
 * Reports an API failure to an ErrorCallback with code 0; the stored result must be an ApiError or
 * the cast throws.
 */
package actions

import callbacks.ErrorCallback
import com.google.gson.JsonObject
import responses.ApiResult

/**
 * Delivers an error result to the callback.
 */
internal class ErrorAction(
    private val result: ApiResult<JsonObject>,
) : (ErrorCallback) -> Unit {

    override fun invoke(callback: ErrorCallback) {
        callback.onError(0, (result as ApiResult.ApiError).error)
    }
}
