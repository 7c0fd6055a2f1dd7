/*
 * Asks the chatbot server for a refreshed token.
 */
package api

import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The chatbot integration server (its own host). The answer is read as raw JSON text.
 */
interface ChatbotApi {
    /**
     * The token is sent form-encoded as the token field, and Retrofit escapes its characters.
     */
    @FormUrlEncoded
    @POST("token/refresh")
    suspend fun refreshToken(@Field("token") token: String): String
}
