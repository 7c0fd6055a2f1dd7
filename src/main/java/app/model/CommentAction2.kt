/*
 * Closed set of comment operations, so a when over it can cover every case; each variant carries
 * exactly the ids or text its operation needs.
 */
package app.model

sealed interface CommentAction2 {

    data class AddLike(val commentId: Int) : CommentAction2
    data class AddUnlike(val commentId: Int) : CommentAction2
    data class RemoveLike(val commentId: Int) : CommentAction2
    data class RemoveUnlike(val commentId: Int) : CommentAction2

    /**
     * Unlike the like variants, deletion also carries the id of the answer the comment belongs to.
     */
    data class Delete(val commentId: Int, val answerId: Int) : CommentAction2
    data class Modify(val commentId: Int, val comment: String) : CommentAction2

    data class Insert(val answerId: Int, val comment: Comment) : CommentAction2

}
