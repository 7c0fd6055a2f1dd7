/*
 * Fetches one page of popular contents for a period; resend false reaches the repository as null,
 * and failures are thrown.
 */
package interactor

import data.ContentRepository
import app.model.PostContent

class GetPopularContentListUseCase(private val repository: ContentRepository) {
    suspend operator fun invoke(page: Int, limit: Int?, resend: Boolean, period: Int):
            List<PostContent> {
        return repository.getPopularContents(page, limit, if (resend) {
            true
        } else {
            null
        }, period).getOrThrow()
    }
}
