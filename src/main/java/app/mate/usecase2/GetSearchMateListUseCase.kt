/*
 * Searches mates by keyword through the repository, forwarding a null keyword unchanged and
 * throwing any failure.
 */
package app.mate.usecase2

import app.model.Mate
import app.repository.ChannelRepository

class GetSearchMateListUseCase(private val repository: ChannelRepository) {
    suspend fun getSearchMateList(keyword: String?): List<Mate> = repository.getSearchMates(keyword).getOrThrow()
}
