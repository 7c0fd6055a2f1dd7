/*
 * Fetches the main content list from the repository and throws the wrapped exception on failure.
 */
package interactor

import data.ContentRepository
import app.model.PostContent
import app.model.Content

// UseCases
class GetMainContentListUseCase(private val repository: ContentRepository) {
    suspend operator fun invoke(): List<Content> = repository.getMainContents().getOrThrow()
}
