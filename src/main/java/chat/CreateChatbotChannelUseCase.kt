/*
 * The same repository call as GetChannelUrlUseCase, with an empty sync code; getOrThrow turns a
 * failed Result into a thrown exception.
 */
package chat

import app.repository.ChannelRepository

/**
 * Opens the chat channel with a chat bot (as the given avatar); the backend creates it when new
 * and returns its url.
 */
class CreateChatbotChannelUseCase(private val repository: ChannelRepository) {
    suspend operator fun invoke(chatBotId: Int, avatarId: Int): String =
        repository.getChatRoomUrl(chatBotId, avatarId, "").getOrThrow()
}
