/*
 * Loads chat bots through ChannelRepository and throws on failure. invoke keeps only the
 * BasicChatBot entries of the category list, so any other ChatBot subtypes are dropped.
 */
package app.mate.usecase2

import app.model.ChatBot
import app.model.CustomBot
import app.repository.ChannelRepository

/**
 * The chat bots of the mate tab: the basic ones (all, or those of one category) and the user's own
 * custom ones.
 */
class ChatBotUseCase(private val repository: ChannelRepository) {
    suspend operator fun invoke(categoryId: Int?): List<ChatBot.BasicChatBot> =
        repository.getChatBotList(categoryId).getOrThrow().filterIsInstance<ChatBot.BasicChatBot>()

    suspend fun fetchCustomChatBots(): List<CustomBot> = repository.getCustomChatBotList().getOrThrow()
}
