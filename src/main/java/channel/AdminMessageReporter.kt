/*
 * Logs a warning, then hands a SessionException carrying the same message to the callback, which
 * must be non-null.
 */
package channel

import errors.SessionException
import app.logging.Logger

object AdminMessageReporter : Function1<ResultCallback?, Unit> {
    override fun invoke(callback: ResultCallback?) {
        val message = "Trying to report an AdminMessage."
        Logger.warn(message)
        callback!!.accept(SessionException(message))
    }
}
