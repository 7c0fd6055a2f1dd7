/*
 * Calls the repository's deleteChatRoom, and getOrThrow rethrows a failed result to the caller.
 */
package room

import app.repository.ChannelRepository

/** Leaves and deletes the user's chat room with a mate (the backend removes the channel). */
class DeleteChatRoomUseCase(private val repository: ChannelRepository) {
    suspend operator fun invoke(channelUrl: String) {
        repository.deleteChatRoom(channelUrl).getOrThrow()
    }
}
