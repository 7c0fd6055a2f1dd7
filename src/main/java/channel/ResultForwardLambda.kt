/*
 * Passes an ApiError result's error to a ResultCallback's onError, and any other result kind makes
 * invoke's cast throw.
 */
package channel

import callbacks.ResultCallback
import payload.ResponseBody
import responses.ApiResult

internal class ResultForwardLambda(val resultRef: ApiResult<ResponseBody?>) : kotlin.jvm.functions.Function1<ResultCallback, Unit>, kotlin.jvm.internal.Lambda<Unit>(1) {
    override operator fun invoke(cb: ResultCallback) {
        cb.onError((resultRef as ApiResult.ApiError).error)
    }
}
