/*
 * Exposes the repository's comment-update stream, so callers collect comment changes without
 * holding the repository itself.
 */
package answer

import app.model.CommentAction2
import app.repository.QuestionRepository
import kotlinx.coroutines.flow.SharedFlow

/** Changes to the comments on answers, as the question repository announces them. */
class FetchCommentUseCase(private val repository: QuestionRepository) {
    operator fun invoke(): SharedFlow<CommentAction2> = repository.commentUpdatesFlow
}
