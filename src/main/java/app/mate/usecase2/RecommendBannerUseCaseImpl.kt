/*
 * Loads recommended banners from the repository, rethrowing any failure, and copies them into an
 * ArrayList so the result is Serializable.
 */
package app.mate.usecase2

import app.repository.ChannelRepository
import java.io.Serializable
import java.util.ArrayList

class RecommendBannerUseCaseImpl(
  private val repository: ChannelRepository
): RecommendBannerUseCase {

  override suspend fun getRecommendBannerList(): Serializable {
    return ArrayList(repository.getRecommendBannerList().getOrThrow())
  }
}
