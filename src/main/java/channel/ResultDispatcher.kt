/*
 * Passes the error inside an ApiResult.ApiError to the callback; any other result type makes the
 * cast throw.
 */
package channel

import app.command.Command
import responses.ApiResult

class ResultDispatcher(private val result: ApiResult<Command>) : Function1<ResultCallback?, Unit> {
    override fun invoke(callback: ResultCallback?) {
        callback!!.accept((result as ApiResult.ApiError).error)
    }
}
