/*
 * Returns the list from the service's getChannels call unchanged; exceptions propagate to the
 * caller.
 */
package chat

import app.chat2.ChatService
import app.model.Emoji

/**
 * The reaction emojis the chat service offers.
 */
class ChatUseCase(private val chatService: ChatService) {
    suspend operator fun invoke(): List<Emoji> = chatService.getChannels()
}
