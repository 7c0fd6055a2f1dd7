package actions

import app.room.member.User
import handlers.PendingRequest
import errors.ChatException

/**
 * Delivers a user and an associated error in one callback.
 */
internal class UserErrorAction(
    private val user: User?,
    private val error: ChatException?,
) : (PendingRequest) -> Unit {

    override fun invoke(request: PendingRequest) {
        // Both values pass through unchanged; either or both may be null.
        request.onConnected(user, error)
    }
}
