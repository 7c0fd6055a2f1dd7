package ai.raltelio.dearmate.view.content

import androidx.lifecycle.viewModelScope
import comment.ui.CommentItem
import kotlinx.coroutines.launch

class ReportReplyAction(
    private val activity: ContentDetailActivity,
    private val item: CommentItem.CommentData,
) : () -> Unit {

    /**
     * Ids are read before the coroutine launches; failures go to the view model's
     * errorHandler.
     */
    override fun invoke() {
        val model = activity.viewModel
        val userId = item.userId
        val commentId = item.id
        model.viewModelScope.launch(model.errorHandler) {
            model.reportComment(userId, commentId)
        }
    }
}
