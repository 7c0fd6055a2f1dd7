/*
 * Fetches the animation JSON text for a URL through ChannelRepository, and throws the Result's
 * failure when loading fails.
 */
package app.mate.usecase2

import app.repository.ChannelRepository

/** The Lottie JSON of a mate's profile or zzal animation, by its URL. */
class AnimationJsonFileUseCase(private val repository: ChannelRepository) {
    suspend operator fun invoke(jsonUrl: String): String = repository.getAnimationJsonString(jsonUrl).getOrThrow()
}
