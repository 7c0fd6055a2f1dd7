package interactor

import responses.i_2
import data.ContentRepository
import data.SessionRepository
import app.model.ChatRole
import app.model.PostContent

class GetContentUseCase(
    private val repository: ContentRepository,
    private val sessionRepository: SessionRepository
) {
    suspend operator fun invoke(contentId: Int): PostContent {
        val userId: Long? = i_2.K(sessionRepository.getUserId())
        // A failed fetch is thrown. Inside the lambda, repository is the fetched content, not the
        // field.
        return repository.getContent(contentId).getOrThrow().let { repository ->
            repository.copy(
                comments = repository.comments.map {
                    // A comment without a user gets -1, so it counts as mine only if userId is -1.
                    it.copy(isMine = (userId != null &&
                            userId == (it.user?.userId ?: -1L) &&
                            it.publisherType == ChatRole.USER))
                },
            )
        }
    }
}
