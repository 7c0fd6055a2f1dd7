/*
 * Requests password-reset codes and confirms entered codes through VerificationApi for ConfigApi.
 * Each call runs inside runCatching, and any failure is rethrown from onFailure as a remote
 * exception built from a message map. Callers therefore only ever receive a successful Result or
 * an exception.
 */
package app.remote

import ai.raltelio.dearmate.remote.model.request.verification.VerificationConfirmRequest
import ai.raltelio.dearmate.remote.model.request.verification.VerificationRequest
import api.VerificationApi
import app.binding.validation.toRemoteException
import app.model2.OtpData
import java.net.HttpURLConnection
import net.ellazo.ConfigApi

internal class VerificationRemoteDataSourceImpl(
    private val api: VerificationApi
) : ConfigApi {

    /**
     * The request is typed RESET_PASSWORD. The response's codeToken, expireAt and code are copied
     * into OtpData. Failure messages are keyed by the HTTP status codes 404 and 409.
     */
    override suspend fun generateOtpForReset(email: String): Result<OtpData> = runCatching {
        api.requestVerification(
            VerificationRequest(email = email, type = VerificationRequest.Type.RESET_PASSWORD)
        )
    }.map { response ->
        OtpData(
            codeToken = response.codeToken,
            expireAt = response.expireAt,
            code = response.code
        )
    }.onFailure { error ->
        // HTTP status codes mapped to user-facing messages
        throw error.toRemoteException(
            mapOf(
                HttpURLConnection.HTTP_NOT_FOUND to "가입되지 않은 이메일입니다.\n다시 한번 확인해주세요.",
                HttpURLConnection.HTTP_CONFLICT to "소셜 계정으로 가입된 계정입니다. 로그인해주세요."
            )
        )
    }

    /**
     * Returns the codeToken from the confirmation response, not the one passed in. Unlike
     * generateOtpForReset, failure messages are keyed by the server error code wrong_code rather
     * than by HTTP status.
     */
    override suspend fun verifyOtp(code: String, codeToken: String): Result<String> = runCatching {
        api.confirmVerification(
            VerificationConfirmRequest(code = code, codeToken = codeToken)
        ).codeToken
    }.onFailure { error ->
        // Server error codes mapped to user-facing messages
        throw error.toRemoteException(
            errorMessages = mapOf("wrong_code" to "인증번호를 확인해주세요.")
        )
    }
}
