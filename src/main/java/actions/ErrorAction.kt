package actions

import callbacks.ErrorCallback
import com.google.gson.JsonObject
import responses.ApiResult

/**
 * Delivers an error result to the callback.
 */
internal class ErrorAction(
    private val result: ApiResult<r_2>,
) : (ErrorCallback) -> Unit {

    override fun invoke(callback: ErrorCallback) {
        // Precondition: result must be ApiError, or this cast throws; code is always 0.
        callback.onError(0, (result as ApiResult.ApiError<r_2>).value)
    }
}
