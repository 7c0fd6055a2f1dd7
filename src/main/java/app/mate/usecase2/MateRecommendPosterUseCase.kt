/*
 * Returns the repository's recommended-poster list as plain Ints, throwing if the fetch failed.
 */
package app.mate.usecase2

import app.repository.ChannelRepository

class MateRecommendPosterUseCase(private val repository: ChannelRepository) {
    suspend fun getMateRecommendPoster(): List<Int> = repository.getMateRecommendPoster().getOrThrow()
}
