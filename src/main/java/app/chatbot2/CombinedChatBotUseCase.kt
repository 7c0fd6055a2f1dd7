/*
 * Combines two injected use cases behind one object: message queries forward to
 * basicChatBotUseCase and bot listings to customChatBotUseCase, with no state of its own.
 */
package app.chatbot2

import app.mate.usecase2.Answer
import app.mate.usecase2.MentionSelectionHandler
import app.mate.usecase2.MessageTimeRange
import app.model.ChatBot
import app.model.CustomBot

class CombinedChatBotUseCase(
    val customChatBotUseCase: MessageTimeRange,
    val basicChatBotUseCase: Answer
) : MentionSelectionHandler, MessageTimeRange, Answer {

    /**
     * Forwards value unchanged, null included.
     */
    override suspend fun getChatMessages(value: Int?): List<ChatBot.BasicChatBot> {
        return basicChatBotUseCase.getChatMessages(value)
    }

    override suspend fun getChatBots(): List<CustomBot> {
        return customChatBotUseCase.getChatBots()
    }
}
