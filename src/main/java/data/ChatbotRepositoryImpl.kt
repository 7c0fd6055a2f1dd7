/*
 * Calls the remote integration endpoint and, when the call succeeds, also emits the response to a
 * shared flow that collectors observe. With the default replay of zero, a response emitted while
 * nobody is collecting is not kept.
 */
package data

import net.ellazo.TokenApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import app.model.ChatbotResponse
import app.repository.ChatbotRepository

class ChatbotRepositoryImpl(
    private val remote: TokenApi
) : ChatbotRepository {

    private val responses = MutableSharedFlow<ChatbotResponse>()
    val responseFlow = responses.asSharedFlow()

    override suspend fun integrateKakaoData(
        authorization: String,
        accessToken: String
    ): Result<ChatbotResponse> {
        return remote.integrateKakaoData(authorization).onSuccess {
            responses.emit(it)
        }
    }

}
