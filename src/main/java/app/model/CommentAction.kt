/*
 * Models three comment changes, insert, delete and modify, as a sealed set, so a when over them
 * can be exhaustive.
 */
package app.model

sealed interface CommentAction {
    data class Insert(
        val userId: Long,
        val comment: Comment,
        val isMine: Boolean = false
    ) : CommentAction

    data class Delete(
        val commentId: Int,
        val userId: Long,
    ) : CommentAction

    data class Modify(
        val commentId: Int,
        val comment: String,
    ) : CommentAction
}
