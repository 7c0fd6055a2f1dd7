/*
 * Opens the reply detail screen with the content's comments. It passes the given comment's id, or
 * null when no item is given.
 */
package ai.raltelio.dearmate.view.content

import ai.raltelio.dearmate.view.reply.ReplyDetailActivity
import comment.ui.CommentItem

class OpenCommentRepliesAction(
    private val activity: ContentDetailActivity,
) : (CommentItem.CommentData?) -> Unit {

    override fun invoke(item: CommentItem.CommentData?) {
        // The ?: return in the argument list exits before navigating when the detail or its
        // comments are null.
        ReplyDetailActivity.navigator.startWithComments(
            activity = activity,
            contentId = activity.viewModel.contentId,
            commentId = item?.id,
            comments = activity.viewModel.state.value.detail?.comments ?: return,
        )
    }
}
