/*
 * Wraps the ApiSuccess value in a UserResult and reports it with a null error; any non-success
 * result makes the cast throw ClassCastException.
 */
package actions

import app.alert.UserResult
import callbacks.UserResultCallback
import com.google.gson.JsonObject
import responses.ApiResult

/**
 * Dispatches a successful user response to the callback.
 */
internal class UserResultAction(
    private val result: ApiResult<JsonObject>,
) : (UserResultCallback) -> Unit {

    override fun invoke(callback: UserResultCallback) {
        callback.onResult(UserResult((result as ApiResult.ApiSuccess<JsonObject>).value), null)
    }
}
