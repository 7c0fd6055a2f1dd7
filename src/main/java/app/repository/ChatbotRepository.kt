/*
 * Contract for sending an authorization and access token, with the ChatbotResponse returned in
 * Result.
 */
package app.repository

import app.model.ChatbotResponse

/**
 * Implemented by data.ChatbotRepositoryImpl.
 */
interface ChatbotRepository {
    suspend fun integrateKakaoData(authorization: String, accessToken: String): Result<ChatbotResponse>
}
