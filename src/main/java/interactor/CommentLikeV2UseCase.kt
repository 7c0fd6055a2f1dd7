/*
 * Sends like or unlike toggles for a comment to the repository and unwraps each Result, so any
 * failure is thrown to the caller.
 */
package interactor

import data.ContentRepository

class CommentLikeV2UseCase(
    private val repository: ContentRepository
) {
    suspend fun toggleLikeState(commentId: Int): Triple<Boolean, Int, Int> {
        return repository.toggleLikeState(commentId).getOrThrow()
    }

    suspend fun toggleUnLikeState(commentId: Int): Triple<Boolean, Int, Int> {
        return repository.toggleUnLikeState(commentId).getOrThrow()
    }
}
