package ai.raltelio.dearmate.view.reply

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import ui.CommentList

class ReplyDeleteLauncher(
    val item: CommentList.Item,
    val activity: ReplyDetailActivity
) : () -> Unit {

    /**
     * Reports the comment on the IO dispatcher, passing the item's time as reportType.
     */
    override fun invoke() {
        val model = activity.viewModel
        val time = item.getTime()
        val commentId = item.id
        model.viewModelScope.launch(model.errorHandler) {
            model.report(
                commentId = commentId,
                reportType = time
            )
        }
    }
}
