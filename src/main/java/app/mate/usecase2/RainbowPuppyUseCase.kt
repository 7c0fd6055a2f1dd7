/*
 * Declares two lookups keyed by a bot id plus a nullable code: the bot's emotion symbols and its
 * custom info.
 */
package app.mate.usecase2

import app.model.CustomBot
import app.model.CustomEmotionSymbol

interface RainbowPuppyUseCase {
    suspend fun getEmotionSymbolByChatBotIdAndChannelUrl(botId: Int, code: String?): List<CustomEmotionSymbol>
    suspend fun getInfoByChatBotIdAndChannelUrl(botId: Int, code: String?): CustomBot
}
