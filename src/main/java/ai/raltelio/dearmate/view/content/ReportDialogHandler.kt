/*
 * Asks for confirmation before reporting a comment. The positive button runs the report callback
 * that matches the comment's subtype.
 */
package ai.raltelio.dearmate.view.content

import comment.ui.CommentItem
import app.ui.base.ButtonAlertDialog

class ReportDialogHandler(
    private val activity: ContentDetailActivity,
) : (CommentItem.CommentData) -> Unit {

    override fun invoke(item: CommentItem.CommentData) {
        if (item is CommentItem.ParentComment) {
            ButtonAlertDialog.AlertBuilder(activity).apply {
                message = "댓글을 신고하시겠습니까?"
                positiveText = "신고"
                // Both callbacks read the item's userId and id, then launch reportComment with the
                // errorHandler. The negative button has no callback, and other CommentData
                // subtypes show no dialog.
                onPositive = ReportCommentAction2(activity, item)
                negativeText = "취소"
                onNegative = null
            }.show()
        } else if (item is CommentItem.ChildComment) {
            ButtonAlertDialog.AlertBuilder(activity).apply {
                message = "댓글을 신고하시겠습니까?"
                positiveText = "신고"
                onPositive = ReportReplyAction(activity, item)
                negativeText = "취소"
                onNegative = null
            }.show()
        }
    }
}
