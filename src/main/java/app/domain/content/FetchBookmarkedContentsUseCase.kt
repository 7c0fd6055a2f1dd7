package app.domain.content

import app.model.Content
import app.repository.ContentRepository

/**
 * The contents the signed-in user bookmarked (저장한 콘텐츠).
 */
class FetchBookmarkedContentsUseCase(val repository: ContentRepository) {

    suspend operator fun invoke(): List<Content> = repository.getBookmarkedContents(0)
}
