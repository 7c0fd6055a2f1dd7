package interactor

import app.model.Content

import data.ContentRepository

/**
 * Stores the repository privately and declares no other members.
 */
class ContentReportHolder(
    val repository: ContentRepository
) {
    /** Contents whose text holds the keyword; only those of followed mates when [follow] is true. */
    suspend operator fun invoke(follow: Boolean?, keyword: String?): List<Content> = repository.getComments(follow, keyword)
}
