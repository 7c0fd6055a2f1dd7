package app.domain.content

import app.model.Content
import app.repository.ContentRepository

/**
 * The contents the signed-in user bookmarked (저장한 콘텐츠).
 */
class FetchBookmarkedContentsUseCase(val repository: ContentRepository) {

    /** The newest first; the repository's third argument asks for the bookmarked ones only. */
    suspend operator fun invoke(): List<Content> = repository.getNewContents(0, null, true).getOrThrow()
}
