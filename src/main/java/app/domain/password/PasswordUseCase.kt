package app.domain.password

import app.repository.AuthRepository

/**
 * Sets a new password with the code token the e-mail check confirmed.
 */
class PasswordUseCase(private val repository: AuthRepository) {
    suspend operator fun invoke(email: String, password: String, codeToken: String) {
        repository.updateProfile(email, codeToken, password)
    }
}
