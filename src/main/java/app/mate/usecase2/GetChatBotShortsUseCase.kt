/*
 * Loads shorts from the channel repository, throwing the failure when the result holds one.
 */
package app.mate.usecase2

import app.model.Shorts
import app.repository.ChannelRepository

class GetChatBotShortsUseCase(private val repository: ChannelRepository) {
    suspend fun getChatBotShorts(): List<Shorts> = repository.getShorts().getOrThrow()
}
