/*
 * Requests an Otp for a password reset by e-mail. It rejects a null or empty address and rethrows
 * a failed repository result.
 */
package app.domain.password

import app.model.Otp
import app.repository.VerificationRepository

class SendCodeUseCase(
    private val repository: VerificationRepository
) {
    suspend operator fun invoke(email: String?): Otp {
        if (email.isNullOrEmpty()) throw IllegalArgumentException("이메일이 필요합니다.")
        return repository.generateOtpForReset(email).getOrThrow()
    }
}
