/*
 * Fetches categories from the channel repository, rethrowing the repository's failure instead of
 * returning it.
 */
package app.mate.usecase2

import app.model.Category
import app.repository.ChannelRepository

class GetCategoryUseCase(private val repository: ChannelRepository) {
    suspend fun getCategories(): List<Category> = repository.getCategories().getOrThrow()
}
