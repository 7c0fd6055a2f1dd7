/*
 * Logs a comment view, then opens the reply detail screen with the content's comments and no
 * comment id.
 */
package ai.raltelio.dearmate.view.content

import ai.raltelio.dearmate.view.reply.ReplyDetailActivity

class OpenReplyListAction(
    private val activity: ContentDetailActivity,
) : () -> Unit {

    override fun invoke() {
        // The log call runs first, so it happens even when missing comments make the ?: return
        // below skip navigation.
        ReplyDetailActivity.navigator.logCommentView(
            activity.viewModel.contentId,
            activity.viewModel.state.value.detail?.mate?.id
        )
        ReplyDetailActivity.navigator.startWithComments(
            activity = activity,
            contentId = activity.viewModel.contentId,
            commentId = null,
            comments = activity.viewModel.state.value.detail?.comments ?: return
        )
    }
}
