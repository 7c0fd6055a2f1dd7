/*
 * Hands OTP generation and checking over to ConfigApi.
 */
package data

import app.model.Otp
import net.ellazo.ConfigApi
import app.repository.VerificationRepository

class VerificationRepositoryImpl(
    private val remote: ConfigApi
) : VerificationRepository {
    //生成重置用的OTP
    override suspend fun generateOtpForReset(username: String): Result<Otp> {
        // Only a successful Result is turned into an Otp; Result.map passes a failure through
        // unchanged.
        return remote.generateOtpForReset(username).map { result ->
            Otp(result.codeToken,result.expireAt,result.code)
        }
    }

    //校验OTP
    override suspend fun verifyOtp(
        token:String,
        key:String
    ): Result<String> {
        // The API's Result is returned as it is, without any mapping.
        return remote.verifyOtp(token,key)
    }

}
