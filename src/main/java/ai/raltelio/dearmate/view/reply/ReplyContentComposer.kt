package ai.raltelio.dearmate.view.reply

import ai.raltelio.dearmate.R
import ai.raltelio.dearmate.compose.ReplyTopBar
import android.text.style.ForegroundColorSpan
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import input.ReplyInputState

class ReplyContentComposer(
    val state: ReplyInputState,
    val activity: ReplyDetailActivity
) {
    @Composable
    operator fun invoke() {
        // A missing COMMENT_ID extra gives 0.
        val id = activity.intent.getIntExtra("COMMENT_ID", 0)
        // Connects each top-bar callback to the activity. Delete and report both ask for
        // confirmation in a dialog first.
        ReplyTopBar(
            id = id,
            outputMessage = activity.viewModel.state,
            curUserId = activity.viewModel.currentUserId,
            replyHandler = PollOption(activity),
            deleteHandler = ReplyDeleteSubAction(
                activity = activity,
                state = state,
                primaryColorSpan = ForegroundColorSpan(
                    ContextCompat.getColor(
                        activity,
                        R.color.etc_error
                    )
                )
            ),
            onFinish = ReplyNavigationAction(activity),
            onReply = ReplyReplyAction(activity),
            onProfile = ReplyProfileAction(activity),
            onShare = ReplyShareAction(activity),
            onDelete = ReplyDeleteDialogHandler(activity),
            onReport = ReplyReportDialogHandler(activity)
        )
    }
}
