/*
 * Lists mates from the repository, passing the nullable friendship filter through unchanged and
 * throwing on failure.
 */
package app.mate.usecase2

import app.model.Mate
import app.repository.ChannelRepository

class GetMateListUseCase(private val repository: ChannelRepository) {
    suspend fun getMateList(friendship: Boolean?): List<Mate> = repository.getMates(friendship).getOrThrow()
}
