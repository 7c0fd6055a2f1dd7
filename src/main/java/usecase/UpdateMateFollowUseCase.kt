/*
 * Picks addMateFollow or removeMateFollow by the flag, and getOrThrow rethrows a failed result.
 */
package usecase

import app.repository.ChannelRepository

/** Follows or unfollows a mate. */
class UpdateMateFollowUseCase(private val repository: ChannelRepository) {
    suspend operator fun invoke(mateId: Int, follow: Boolean) {
        (if (follow) repository.addMateFollow(mateId) else repository.removeMateFollow(mateId)).getOrThrow()
    }
}
