/*
 * A one-call wrapper over the channel repository.
 */
package interactor

import app.repository.ChannelRepository

/**
 * Whether the user already has a chat room with the mate as the given avatar.
 */
class IsChatRoomExistedUseCase(
    private val repository: ChannelRepository
) {
    /**
     * getOrThrow rethrows a repository failure instead of answering false.
     */
    suspend fun execute(mateId: Int, avatarId: Int): Boolean =
        repository.isChatRoomExisted(mateId, avatarId).getOrThrow()
}
