package interactor

import data.ContentRepository

/**
 * Deletes a comment of a content; the repository announces the change.
 */
class ContentRepositoryHolder(
    val repository: ContentRepository
) {
    suspend operator fun invoke(commentId: Int, contentId: Int) = repository.deleteComment(commentId, contentId)
}
