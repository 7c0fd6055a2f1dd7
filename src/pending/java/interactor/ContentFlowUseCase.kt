package interactor

import data.ContentRepository
import fs.t0_2
import app.model.CommentChange

// Flow UseCases
class ContentFlowUseCase(private val repository: ContentRepository) {
    /**
     * Returns the repository's stream directly, with no filtering or mapping here.
     */
    fun observeContent(): t0_2<CommentChange> = repository.getCommentChanges()
}
