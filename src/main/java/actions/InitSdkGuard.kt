package actions

import callbacks.ResultCallback
import errors.ChatException

/**
 * Reports to the callback that clearCachedData() must be called before the SDK is initialized.
 */
internal object InitSdkGuard : (ResultCallback) -> Unit {

    override fun invoke(callback: ResultCallback) {
        // Code 800700 is fixed here, so every invocation reports the identical error.
        val error = ChatException(
            "clearCachedData() should be called before initializing the SDK.",
            800700,
        )
        callback.onError(error)
    }
}
