/*
 * Exposes the repository's SharedFlow of comment changes so callers can collect them.
 */
package interactor

import data.ContentRepository
import kotlinx.coroutines.flow.SharedFlow
import app.model.CommentChange

// Flow UseCases
class ContentFlowUseCase(private val repository: ContentRepository) {
    fun observeContent(): SharedFlow<CommentChange> = repository.getCommentUpdates()
}
