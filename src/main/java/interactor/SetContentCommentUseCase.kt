/*
 * Posts a comment, or a reply when parentId is set, to a content, and returns the stored comment
 * marked as the caller's own.
 */
package interactor

import data.ContentRepository
import app.model.Comment

class SetContentCommentUseCase(
    private val repository: ContentRepository
) {
    suspend operator fun invoke(
        contentId: Int,
        comment: String,
        parentId: Int? = null,
        commenterType: String = "user",
        mateId: Int? = null,
        toMateId: Int? = null,
        toUserId: Long? = null,
        toType : String? = null
    ): Comment {
        // Only the empty string is rejected; whitespace-only text still reaches the repository.
        if (comment.isEmpty()) throw IllegalArgumentException("한 글자 이상 입력해주세요.")
        // The returned copy has isMine true whatever the repository reported.
        return repository.addComment(
            contentId,
            comment,
            parentId,
            commenterType,
            mateId,
            toMateId,
            toUserId,
            toType
        ).copy(isMine = true)
    }
}
