/*
 * Asks the user to confirm reporting a comment; confirming runs ReplyDeleteLauncher, which sends
 * the report, and cancelling just closes the dialog.
 */
package ai.raltelio.dearmate.view.reply

import app.ui.base.ButtonAlertDialog
import comment.ui.CommentItem.CommentData as CommentList

class ReplyReportDialogHandler(
    val activity: ReplyDetailActivity
) : (CommentList) -> Unit {

    override fun invoke(item: CommentList) {
        val builder = ButtonAlertDialog.AlertBuilder(activity)
        builder.message = "댓글을 신고하시겠습니까?"
        builder.positiveText = "신고"
        builder.onPositive = ReplyDeleteLauncher(item, activity)
        builder.negativeText = "취소"
        builder.onNegative = null
        // No dialog is shown for a finishing or destroyed activity.
        if (!activity.isDestroyed && !activity.isFinishing) {
            builder.show()
        }
    }
}
