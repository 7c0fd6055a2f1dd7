/*
 * Updates a content's like through the repository; returns the Boolean or throws on failure.
 */
package interactor

import data.ContentRepository

class ContentLikeUseCase(private val repository: ContentRepository) {
    suspend operator fun invoke(contentId: Int): Boolean {
        return repository.updateLike(contentId).getOrThrow()
    }
}
