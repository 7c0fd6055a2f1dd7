package chat.interactor

import app.chat2.ChatService
import app.repository.ChatRepository

/**
 * Bundles the repository and chat service so setChatEmoji takes both as one argument.
 */
class EmojiUseCaseDependencies(
    val repository: ChatRepository,
    val sendBirdProvider: ChatService,
) {
    /**
     * Puts the reaction on the message in the channel and records it with the backend, for the
     * other member (by their chat id).
     */
    suspend fun sendSetReaction(channel: channel.GroupChannel, message: app.alert.BaseMessage, key: String, sendbirdId: String) =
        kotlinx.coroutines.coroutineScope { setChatEmoji(this@EmojiUseCaseDependencies, channel, message, key, sendbirdId) }
}
