/*
 * Passes mateId to the repository's getMateId and returns the unwrapped Int, throwing on failure.
 */
package app.mate.usecase2

import app.repository.ChannelRepository

class GetMateIdUseCase(private val repository: ChannelRepository) {
    suspend fun getMateId(mateId: Int): Int {
        return repository.getMateId(mateId).getOrThrow()
    }
}
