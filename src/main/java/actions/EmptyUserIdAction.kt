/*
 * Rejects a pending request for an empty user id: it logs a warning, then reports a
 * SessionException with a null user.
 */
package actions

import app.logging.Logger
import handlers.PendingRequest
import errors.SessionException

/**
 * Rejects request when userId is empty.
 */
internal object EmptyUserIdAction : (PendingRequest) -> Unit {

    override fun invoke(request: PendingRequest) {
        val error = SessionException("userId is empty.", 1)
        Logger.warn(error.message)
        request.onConnected(null, error)
    }
}
