/*
 * Passes both strings unchanged to the repository's integration call and returns its Result as is.
 */
package app.usecase3

import app.model.ChatbotResponse
import app.repository.ChatbotRepository

class IntegrateChatbotDataUseCase(val repository: ChatbotRepository) {

    suspend fun integrate(entity: String, string: String): Result<ChatbotResponse> {
        return repository.integrateKakaoData(entity, string)
    }

}
