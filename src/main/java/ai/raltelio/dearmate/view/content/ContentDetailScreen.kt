package ai.raltelio.dearmate.view.content

import ai.raltelio.dearmate.compose.FeedDetailContent
import androidx.compose.runtime.Composer
import app.model.PostContent

/**
 * Compose body for the content detail screen. Each call builds new handlers, each bound to the
 * activity, and the comments are read from the activity's view model.
 */
internal class ContentDetailScreen(
    private val state: PostContent,
    private val activity: ContentDetailActivity
) : Function2<Composer, Int, Unit> {

    override fun invoke(composer: Composer, changed: Int) {
        // Nothing to recompose when the inputs are unchanged and the composer may skip
        if ((changed and 0xB == 0x2) && composer.skipping)
            composer.skipToGroupEnd()
        else {
            // The only callback not bound to the activity is onMoreSelectAction, which always gets
            // the shared NoOpCommentAction.
            FeedDetailContent(
                state = state,
                comments = activity.viewModel.commentsState,
                onCloseScreenAction = CloseScreenAction(activity),
                onLikeAction = LikeAnalyticsAction(activity),
                onOpenReplyListAction = OpenReplyListAction(activity),
                onBookmarkAnalyticsAction = BookmarkAnalyticsAction(activity),
                onContentAction = ContentClickHandler(activity),
                onOpenRepliesAction = OpenCommentRepliesAction(activity),
                onCommentLikeAction = CommentLikeAction(activity),
                onCommentUnlikeAction = CommentHateAction(activity),
                onMoreSelectAction = NoOpCommentAction,
                onDeleteItemAction = ConfirmDeleteItemHandler(activity),
                onReportDialogAction = ReportDialogHandler(activity),
                refreshPostAction = RefreshContentAction(activity),
                composer, 72, 6
            )
        }
    }
}
