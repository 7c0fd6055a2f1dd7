/*
 * Updates a content's bookmark through the repository; returns the Boolean or throws on failure.
 */
package interactor

import data.ContentRepository

class ContentBookmarkUseCase(private val repository: ContentRepository) {

    suspend operator fun invoke(contentId: Int): Boolean {
        return repository.updateBookmark(contentId).getOrThrow()
    }
}
