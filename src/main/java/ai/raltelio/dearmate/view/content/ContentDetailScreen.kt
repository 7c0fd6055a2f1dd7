/*
 * Renders a post's detail view by passing the content, the view model's comments flow and one
 * handler object per user action to FeedDetailContent.
 */
package ai.raltelio.dearmate.view.content

import ai.raltelio.dearmate.compose.FeedDetailContent
import androidx.compose.runtime.Composable
import app.model.Content as PostContent

@Composable
internal fun ContentDetailScreen(
    content: PostContent,
    activity: ContentDetailActivity
) {
            // Every handler here is built around the activity except the edit handler, which is
            // the shared NoOpCommentAction object with no activity reference.
            FeedDetailContent(
                detail = content,
                commentsFlow = activity.viewModel.commentsState,
                onClickBackKey = CloseScreenAction(activity),
                onClickLike = LikeAnalyticsAction(activity),
                onClickComments = OpenReplyListAction(activity),
                onClickBookMark = BookmarkAnalyticsAction(activity),
                onProfileClick = ContentClickHandler(activity),
                onReplyClick = OpenCommentRepliesAction(activity),
                onLikeClick = CommentLikeAction(activity),
                onDislikeClick = CommentHateAction(activity),
                onEditClick = NoOpCommentAction,
                onDeleteClick = ConfirmDeleteItemHandler(activity),
                onReportClick = ReportDialogHandler(activity),
                pullToRefresh = RefreshContentAction(activity)
            )
}
