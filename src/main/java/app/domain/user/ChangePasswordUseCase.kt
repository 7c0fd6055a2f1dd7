/*
 * Passes the current and the new password, in that order, to repository.updateProfile and returns
 * its result.
 */
package app.domain.user

import app.repository.UserRepository

/**
 * Changes the signed-in user's password; a wrong current password fails with the server's message.
 */
class ChangePasswordUseCase(val repository: UserRepository) {

    suspend operator fun invoke(current: String, pwd: String) = repository.updateProfile(current, pwd)
}
