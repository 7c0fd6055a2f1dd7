package interactor

import app.repository.ContentRepository
import app.model.Comment

class SetContentCommentUseCase(
    private val repository: ContentRepository
) {
    suspend operator fun invoke(
        contentId: Int,
        content: String,
        commentId: Int? = null,
        publisherType: String = "user",
        userId: Int? = null,
        parentId: Int? = null,
        childId: Long? = null,
        deleted_user_name : String? = null
    ): Comment {
        // Only an empty string is rejected; whitespace-only text still passes.
        if (content.isEmpty()) throw IllegalArgumentException("한 글자 이상 입력해주세요.")
        // The returned comment is always marked mine, whatever publisherType or userId was passed.
        return repository.addComment(
            contentId,
            content,
            commentId,
            publisherType,
            userId,
            parentId,
            childId,
            deleted_user_name
        ).copy(isMine = true)
    }
}
