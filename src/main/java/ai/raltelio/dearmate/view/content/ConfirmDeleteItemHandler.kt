/*
 * Shows a delete confirmation dialog for a comment. The positive-button callback is chosen by the
 * comment's subtype.
 */
package ai.raltelio.dearmate.view.content

import comment.ui.CommentItem
import app.ui.base.ButtonAlertDialog

class ConfirmDeleteItemHandler(
    private val activity: ContentDetailActivity,
) : (CommentItem.CommentData) -> Unit {

    override fun invoke(item: CommentItem.CommentData) {
        // Parent and child comments get the same text but different positive callbacks, each built
        // with the item. Any other CommentData subtype shows no dialog.
        if (item is CommentItem.ParentComment) {
            ButtonAlertDialog.AlertBuilder(activity).apply {
                message = "댓글을 삭제하시는 경우 더이상 댓글을 확인하실 수 없습니다. 삭제하시겠습니까?"
                negativeText = "취소"
                onNegative = {}
                positiveText = "삭제"
                onPositive = ReportCommentAction(activity, item)
            }.show()
        } else if (item is CommentItem.ChildComment) {
            ButtonAlertDialog.AlertBuilder(activity).apply {
                message = "댓글을 삭제하시는 경우 더이상 댓글을 확인하실 수 없습니다. 삭제하시겠습니까?"
                negativeText = "취소"
                onNegative = NoOpCallback
                positiveText = "삭제"
                onPositive = ReportParentCommentAction(activity, item)
            }.show()
        }
    }
}
