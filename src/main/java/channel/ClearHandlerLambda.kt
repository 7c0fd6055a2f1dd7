/*
 * Singleton function that calls any result callback it receives with null.
 */
package channel

import app.handler.ResultCallback

object ClearHandlerLambda : (ResultCallback) -> Unit {
    override fun invoke(it: ResultCallback) {
        it.onResult(null)
    }
}
