package app.domain.user

import app.repository.AuthRepository
import app.repository.SessionRepository
import kotlinx.coroutines.flow.first

class SetAuthUseCase(
    private val repository: AuthRepository,
    private val sessionRepository: SessionRepository
) {
    suspend operator fun invoke(password: String?) {
        val userId = sessionRepository.userIdFlow().first()
        // IllegalAccessError is an Error, so catch blocks for Exception do not stop it.
        userId ?: throw IllegalAccessError("userId is null")
        repository.updateAuth(userId, password, true)
    }
}
