/*
 * Calls a result callback with the stored result's error; the result must be an ApiError, or the
 * cast throws.
 */
package channel

import app.command.SocketCommand
import app.handler.ResultCallback
import responses.ApiError
import responses.ApiResult

class ForwardSuccessLambda(private val result: ApiResult<out SocketCommand>) : (ResultCallback) -> Unit {
    override fun invoke(it: ResultCallback) {
        it.onResult(((result) as ApiError).error)
    }
}
