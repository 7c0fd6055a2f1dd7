/*
 * Passes a null user and the ApiError's error to onResult; a result of any other type makes the
 * cast throw ClassCastException.
 */
package actions

import callbacks.UserResultCallback
import com.google.gson.JsonObject
import responses.ApiResult

/**
 * Forwards an error result to the callback.
 */
internal class OkResultAction(
    private val result: ApiResult<JsonObject>,
) : (UserResultCallback) -> Unit {

    override fun invoke(callback: UserResultCallback) {
        callback.onResult(null, (result as ApiResult.ApiError).error)
    }
}
