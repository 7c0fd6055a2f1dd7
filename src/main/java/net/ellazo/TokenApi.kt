package net.ellazo

import app.model.ChatbotResponse

/**
 * The integration server's answer, wrapped in a Result.
 */
interface TokenApi {
    suspend fun integrateKakaoData(token: String): Result<ChatbotResponse>
}
