package chat.interactor

import app.chat2.ChatService
import app.repository.ChatRepository

/**
 * Bundles the repository and chat service so setChatEmoji takes both as one argument.
 */
class EmojiUseCaseDependencies(
    val repository: ChatRepository,
    val sendBirdProvider: ChatService,
)
