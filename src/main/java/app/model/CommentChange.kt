/*
 * Describes edits to comments: deleting one, changing its text, or inserting one under a content
 * id.
 */
package app.model

sealed interface CommentChange {
    data class Delete(val commentId: Int, val contentId: Int) : CommentChange
    data class Modify(val commentId: Int, val comment: String) : CommentChange
    data class Insert(val contentId: Int, val comment: Comment) : CommentChange
}
