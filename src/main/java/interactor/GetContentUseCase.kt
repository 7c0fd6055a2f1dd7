/*
 * Loads one content and sets isMine on each of its comments, after reading the current user id
 * once from the session flow.
 */
package interactor

import kotlinx.coroutines.flow.first
import data.ContentRepository
import app.datasource.UserSession
import app.model.ChatRole
import app.model.PostContent

class GetContentUseCase(
    private val repository: ContentRepository,
    private val sessionRepository: UserSession
) {
    suspend operator fun invoke(contentId: Int): PostContent {
        val userId: Long? = sessionRepository.observeUserId().first()
        return repository.getContent(contentId).getOrThrow().let { repository ->
            repository.copy(
                comments = repository.comments.map {
                    // True only with a known user id that equals the commenter's id and a USER
                    // publisher; a null commenter maps to -1L, which never matches.
                    it.copy(isMine = (userId != null &&
                            userId == (it.user?.userId ?: -1L) &&
                            it.publisherType == ChatRole.USER))
                },
            )
        }
    }
}
