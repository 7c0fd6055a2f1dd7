/*
 * Internal singleton function that calls a result callback with null.
 */
package channel

import app.handler.ResultCallback

internal object ResetHandlerLambda : (ResultCallback) -> Unit {
    override fun invoke(it: ResultCallback) {
        it.onResult(null)
    }
}
