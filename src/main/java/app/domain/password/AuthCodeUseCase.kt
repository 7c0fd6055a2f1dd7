/*
 * Verifies an entered code against its code token through the repository. It rejects null or empty
 * input first and rethrows any failed result.
 */
package app.domain.password

import app.repository.VerificationRepository

class AuthCodeUseCase(
    private val repository: VerificationRepository
) {
    suspend operator fun invoke(codeToken: String?, code: String?): String {
        if (codeToken.isNullOrEmpty() || code.isNullOrEmpty()) throw IllegalArgumentException("need codeToken, code")
        return repository.verifyOtp(code, codeToken).getOrThrow()

    }
}
