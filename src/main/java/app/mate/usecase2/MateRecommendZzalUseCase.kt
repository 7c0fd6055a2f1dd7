/*
 * Fetches MateRecommendZzal items from the channel repository and unwraps the result, so a failure
 * surfaces as an exception.
 */
package app.mate.usecase2

import app.model.MateRecommendZzal
import app.repository.ChannelRepository

class MateRecommendZzalUseCase(private val repository: ChannelRepository) {
    suspend fun getMateRecommendZzal(): List<MateRecommendZzal> = repository.getMateRecommendZzal().getOrThrow()
}
