/*
 * Saves the signed-in user's session with the given password, always passing true as the third
 * flag.
 */
package app.domain.user

import app.repository.AuthRepository
import app.datasource.UserSession
import kotlinx.coroutines.flow.first

class SetAuthUseCase(
    private val repository: AuthRepository,
    private val sessionRepository: UserSession
) {
    suspend operator fun invoke(password: String?) {
        val userId = sessionRepository.observeUserId().first()
        // Throws IllegalAccessError, which is an Error rather than an Exception, when no user id
        // is in the session.
        userId ?: throw IllegalAccessError("userId is null")
        repository.saveSession(userId, password, true)
    }
}
