/*
 * Passes an ApiError result's error to a SettingsCallback's onResult, and any other result kind
 * makes invoke's cast throw.
 */
package channel

import callbacks.SettingsCallback
import payload.ResponseBody
import responses.ApiResult

internal class ResultApplyLambda(val resultRef: ApiResult<ResponseBody?>) : kotlin.jvm.functions.Function1<SettingsCallback, Unit>, kotlin.jvm.internal.Lambda<Unit>(1) {
    override operator fun invoke(cb: SettingsCallback) {
        cb.onResult((resultRef as ApiResult.ApiError).error)
    }
}
