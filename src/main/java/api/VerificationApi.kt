/*
 * Posts a verification request and a verification confirmation to two endpoints, each with its own
 * request and response type. The interface keeps no state between the two calls.
 */
package api

import ai.raltelio.dearmate.remote.model.request.verification.VerificationConfirmRequest
import ai.raltelio.dearmate.remote.model.request.verification.VerificationRequest
import ai.raltelio.dearmate.remote.model.response.verification.VerificationConfirmResponse
import ai.raltelio.dearmate.remote.model.response.verification.VerificationResponse

import retrofit2.http.Body
import retrofit2.http.POST

interface VerificationApi {
    @POST("verifications")
    suspend fun requestVerification(
        @Body body: VerificationRequest
    ): VerificationResponse

    @POST("verifications/confirm")
    suspend fun confirmVerification(
        @Body body: VerificationConfirmRequest
    ): VerificationConfirmResponse
}
