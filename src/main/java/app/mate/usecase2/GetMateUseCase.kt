/*
 * Loads one mate by id from the repository, throwing when the lookup fails.
 */
package app.mate.usecase2

import app.model.Mate
import app.repository.ChannelRepository

class GetMateUseCase(private val repository: ChannelRepository) {
    suspend fun getMate(mateId: Int): Mate = repository.getMate(mateId).getOrThrow()
}
