package actions

import callbacks.ResultCallback
import errors.ChatException

/**
 * Forwards a pre-built error to the callback.
 */
internal class ErrorPropagatingAction(
    private val error: ChatException,
) : (ResultCallback) -> Unit {

    override fun invoke(callback: ResultCallback) {
        // The same error instance is delivered on every invocation; never copied.
        callback.onError(error)
    }
}
