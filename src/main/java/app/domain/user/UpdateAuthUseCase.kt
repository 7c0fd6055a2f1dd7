/*
 * Changes only the public flag of the signed-in user's saved session and passes the stored
 * password back unchanged.
 */
package app.domain.user

import app.repository.AuthRepository
import app.datasource.UserSession
import kotlinx.coroutines.flow.first

class UpdateAuthUseCase(
    private val repository: AuthRepository,
    private val sessionRepository: UserSession
) {
    suspend operator fun invoke(isPublic: Boolean) {
        val userId = sessionRepository.observeUserId().first()
        userId ?: throw IllegalAccessError("userId is null")
        // If no record is stored for this user, the password passed on becomes null.
        val auth = repository.observeUser(userId).first()
        repository.saveSession(userId, auth?.password, isPublic)
    }
}
