package app.repository

import app.model.ChatbotResponse
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * Implemented by data.ChatbotRepositoryImpl.
 */
interface ChatbotRepository {
    suspend fun integrateKakaoData( authorization: String, accessToken: String ): Result<ChatbotResponse>
}
