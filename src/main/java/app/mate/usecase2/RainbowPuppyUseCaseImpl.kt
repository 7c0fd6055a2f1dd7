/*
 * Implements RainbowPuppyUseCase by forwarding each call to the matching mate-named repository
 * method, passing botId and code unchanged and unwrapping the result.
 */
package app.mate.usecase2

import app.model.CustomBot
import app.model.CustomEmotionSymbol
import app.repository.ChannelRepository

class RainbowPuppyUseCaseImpl(private val repository: ChannelRepository) : RainbowPuppyUseCase {
    override suspend fun getEmotionSymbolByChatBotIdAndChannelUrl(
        botId: Int,
        code: String?,
    ): List<CustomEmotionSymbol> {
        // botId goes in as the repository's mate id, and a failure is thrown rather than returned.
        return repository.getMateEmotionSymbolByMateIdAndChannelUrl(botId, code).getOrThrow()
    }

    override suspend fun getInfoByChatBotIdAndChannelUrl(botId: Int, code: String?): CustomBot {
        return repository.getMateCustomByMateIdAndChannelUrl(botId, code).getOrThrow()
    }
}
