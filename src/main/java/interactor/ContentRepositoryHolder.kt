package interactor

import app.repository.ContentRepository

/**
 * Stores the repository privately and declares no other members.
 */
class ContentRepositoryHolder(
    private val repository: ContentRepository
)
