/*
 * Forwards the comment id and new text unchanged to repository.reportComment, returning whatever
 * it returns.
 */
package app.domain.content

import app.repository.ContentRepository

/**
 * Edits the text of one's own comment on a content; the repository announces the change.
 */
class UpdateContentCommentUseCase(val repository: ContentRepository) {

    suspend operator fun invoke(id: Int, comment: String) = repository.reportComment(id, comment)
}
