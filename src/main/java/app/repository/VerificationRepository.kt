/*
 * Contract for requesting an OTP for a username and verifying a token against a key.
 */
package app.repository

import app.model.Otp

/**
 * Implemented by data.VerificationRepositoryImpl.
 */
interface VerificationRepository {
    suspend fun generateOtpForReset(username: String): Result<Otp>
    suspend fun verifyOtp(token:String, key:String): Result<String>
}
