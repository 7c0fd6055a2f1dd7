package interactor

import app.repository.ContentRepository
import app.model.Content

class GetNewContentListUseCase(private val repository: ContentRepository) {
    suspend operator fun invoke(page: Int, limit: Int?, resend: Boolean): List<Content> {
        // A false resend is passed as null, so the repository never receives false.
        return repository.getNewContents(page, limit, if (resend) {
            true
        } else {
            null
        }).getOrThrow()
    }
}
