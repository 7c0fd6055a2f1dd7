/*
 * Fetches sub-categories, which the repository returns as Banner items, throwing any failure from
 * the call.
 */
package app.mate.usecase2

import model.Banner
import app.repository.ChannelRepository

class GetSubCategoryUseCase(private val repository: ChannelRepository) {
    suspend fun getSubCategories(): List<Banner> = repository.getSubCategories().getOrThrow()
}
