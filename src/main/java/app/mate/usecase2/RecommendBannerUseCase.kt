/*
 * Declares a suspending fetch of recommended banners, typed only as Serializable.
 */
package app.mate.usecase2

import java.io.Serializable

interface RecommendBannerUseCase {
  suspend fun getRecommendBannerList(): Serializable
}
