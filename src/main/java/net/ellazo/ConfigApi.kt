package net.ellazo

import app.model2.OtpData

/**
 * Both steps of the e-mail code check report their outcome through Result.
 */
interface ConfigApi {
    suspend fun generateOtpForReset(email: String): Result<OtpData>
    suspend fun verifyOtp(code: String, codeToken: String): Result<String>
}
