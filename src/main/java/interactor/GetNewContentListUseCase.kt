/*
 * Fetches one page of new contents; resend false reaches the repository as null rather than false,
 * and failures are thrown.
 */
package interactor

import data.ContentRepository
import app.model.PostContent

class GetNewContentListUseCase(private val repository: ContentRepository) {
    suspend operator fun invoke(page: Int, limit: Int?, resend: Boolean): List<PostContent> {
        return repository.getNewContents(page, limit, if (resend) {
            true
        } else {
            null
        }).getOrThrow()
    }
}
