/*
 * Renders the reply screen by passing the view model's state and comments flows to ReplyTopBar and
 * wiring each of its callbacks to an action object built around the activity. The comment id comes
 * from the launching intent, and the reply handler also gets the input binding and a colored span.
 */
package ai.raltelio.dearmate.view.reply

import ai.raltelio.dearmate.R
import ai.raltelio.dearmate.compose.ReplyScreen as ReplyTopBar
import android.text.style.ForegroundColorSpan
import androidx.compose.runtime.Composable
import androidx.core.content.ContextCompat
import app.databinding.BaseReplyDetailBinding as ReplyInputState

class ReplyContentComposer(
    val state: ReplyInputState,
    val activity: ReplyDetailActivity
) {
    @Composable
    operator fun invoke() {
        // Without a COMMENT_ID extra the id falls back to 0.
        val id = activity.intent.getIntExtra("COMMENT_ID", 0)
        ReplyTopBar(
            commentId = id,
            replyCntFlow = activity.viewModel.state,
            repliesFlow = activity.viewModel.commentsFlow,
            onProfileClick = PollOption(activity),
            onReplyClick = ReplyEditAction(
                activity = activity,
                binding = state,
                span = ForegroundColorSpan(
                    ContextCompat.getColor(
                        activity,
                        R.color.etc_error
                    )
                )
            ),
            onClickBackKey = ReplyNavigationAction(activity),
            onLikeClick = ReplyReplyAction(activity),
            onDislikeClick = ReplyProfileAction(activity),
            onEditClick = ReplyRemoveHandler(activity),
            onDeleteClick = ReplyDeleteDialogHandler(activity),
            onReportClick = ReplyReportDialogHandler(activity)
        )
    }
}
