package app.domain.password

import repository.PasswordRepository

class AuthCodeUseCase(
    private val repository: PasswordRepository
) {
    suspend operator fun invoke(codeToken: String?, code: String?): String {
        // Both values must be non-empty; otherwise the repository is never called.
        if (codeToken.isNullOrEmpty() || code.isNullOrEmpty()) throw IllegalArgumentException("need codeToken, code")
        return repository.verifyCode(codeToken, code).getOrThrow()

    }
}
