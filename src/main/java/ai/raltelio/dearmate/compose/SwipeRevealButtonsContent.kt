package ai.raltelio.dearmate.compose

import androidx.compose.runtime.Composable
import comment.ui.CommentItem

internal class SwipeRevealButtonsContent(private val state: CommentItem, private val onFirstAction: Function1<CommentItem.CommentData, Unit>, private val onSecondAction: Function1<CommentItem.CommentData, Unit>, private val onThirdAction: Function1<CommentItem.CommentData, Unit>, private val onSwipeCommit: Function3<Int, Long, Boolean, Unit>) {
    @Composable
    operator fun invoke() {
        // The cast throws ClassCastException unless state is a CommentData. The three
        // actions and the swipe commit are passed through unchanged.
        CommentItem(item = state as CommentItem.CommentData, minHeight = 76, onReplyClick = onFirstAction, onLikeClick = onSecondAction, onDislikeClick = onThirdAction, onProfileClick = onSwipeCommit)
    }
}
