package actions

import callbacks.ErrorCallback

/**
 * Delivers a numeric error code to the callback.
 */
internal class ErrorCodeAction(
    private val errorCode: Int,
) : (ErrorCallback) -> Unit {

    override fun invoke(callback: ErrorCallback) {
        // Only the numeric code is sent; the exception argument is always null.
        callback.onError(errorCode, null)
    }
}
