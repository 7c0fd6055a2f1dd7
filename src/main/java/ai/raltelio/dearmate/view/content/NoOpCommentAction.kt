/*
 * Parent-comment callback with an empty body, so invoking it has no effect.
 */
package ai.raltelio.dearmate.view.content

import comment.ui.CommentItem

object NoOpCommentAction : (CommentItem.ParentComment) -> Unit {
    override fun invoke(item: CommentItem.ParentComment) {

    }
}
