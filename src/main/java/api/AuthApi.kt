/*
 * Retrofit interface for the auth endpoints. Each suspend call sends its request and throws
 * HttpException on a non-2xx answer, and request bodies pass through the configured converter.
 */
package api

import ai.raltelio.dearmate.remote.model.request.AuthRequest
import ai.raltelio.dearmate.remote.model.request.AuthResetPasswordRequest
import ai.raltelio.dearmate.remote.model.request.LoginRequest
import ai.raltelio.dearmate.remote.model.request.LoginSocialRequest
import ai.raltelio.dearmate.remote.model.response.UserResponse

import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.PUT

/**
 * Sign-in and sign-up. A successful login or register answers with the user and sets the session
 * cookie.
 */
interface AuthApi {
    // Social login with the provider's token
    @POST("auth/login/social")
    suspend fun a(@Body body: LoginSocialRequest): UserResponse

    // Register (e-mail or social)
    @POST("auth/register")
    suspend fun b(@Body body: AuthRequest): UserResponse

    // Reset the password with a confirmed verification code token
    @PUT("auth/password")
    suspend fun c(@Body body: AuthResetPasswordRequest)

    // E-mail login
    @POST("auth/login")
    suspend fun d(@Body body: LoginRequest): UserResponse

    /**
     * A POST with no body; with no return type, the answer's body is not read.
     */
    @POST("auth/logout")
    suspend fun e()
}
