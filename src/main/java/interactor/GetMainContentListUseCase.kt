package interactor

import app.repository.ContentRepository
import app.model.Content

// UseCases
class GetMainContentListUseCase(private val repository: ContentRepository) {
    /**
     * Any repository failure is rethrown to the caller as its exception.
     */
    suspend operator fun invoke(): List<Content> = repository.getMainContents().getOrThrow()
}
