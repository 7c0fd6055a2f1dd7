/*
 * Asks the user to confirm deleting a comment, and on confirm runs a delete action chosen by the
 * kind of comment.
 */
package ai.raltelio.dearmate.view.reply

import app.ui.base.ButtonAlertDialog
import comment.Comment as CommentEntry
import comment.ui.CommentItem.CommentData as CommentList

class ReplyDeleteDialogHandler(val activity: ReplyDetailActivity) : (CommentList) -> Unit {

    override fun invoke(item: CommentList) {
        // Parent comments use ReplyDeleteSubAction and Child comments use ReplyLoadLauncher, which
        // casts to Child and so depends on this split; any other kind gets null, and no dialog
        // appears.
        val onPositive: (() -> Unit)? = when(item) {
            is CommentEntry.Parent -> {
                ReplyDeleteSubAction(item, activity)
            }

            is CommentEntry.Child -> {
                ReplyLoadLauncher(item, activity)
            }
            else -> null
        }
        onPositive?.let {
            val builder = ButtonAlertDialog.AlertBuilder(activity)
            builder.message = """
                        댓글을 삭제하시는 경우 더이상 댓글을 확인하실 수 없습니다. 삭제하시겠습니까?
                    """.trimIndent()
            builder.negativeText = "취소"
            builder.onNegative = ReplyEmptyAction()
            builder.positiveText = "삭제"
            builder.onPositive = onPositive
            // Skipping show while the activity is finishing or destroyed keeps a dialog window
            // from being attached to an activity that is going away.
            if (!activity.isDestroyed && !activity.isFinishing) {
                builder.show()
            }
        }
    }
}
