package app.domain.user

import app.repository.AuthRepository
import app.repository.SessionRepository
import kotlinx.coroutines.flow.first

class UpdateAuthUseCase(
    private val repository: AuthRepository,
    private val sessionRepository: SessionRepository
) {
    suspend operator fun invoke(isPublic: Boolean) {
        val userId = sessionRepository.userIdFlow().first()
        userId ?: throw IllegalAccessError("userId is null")
        // Keeps the stored password while changing visibility; with no stored auth, null is
        // passed.
        val auth = repository.authFlow(userId).first()
        repository.updateAuth(userId, auth?.password, isPublic)
    }
}
