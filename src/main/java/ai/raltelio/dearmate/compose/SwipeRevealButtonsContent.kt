package ai.raltelio.dearmate.compose

import androidx.compose.runtime.Composable
import comment.ui.CommentData

internal class SwipeRevealButtonsContent(private val state: CommentData, private val onFirstAction: Function1<CommentData.Comment, Unit>, private val onSecondAction: Function1<CommentData.Comment, Unit>, private val onThirdAction: Function1<CommentData.Comment, Unit>, private val onSwipeCommit: Function3<Int, Long, Boolean, Unit>) : @Composable n6.m_2.() -> Unit {
    @Composable
    override fun invoke(swipeScope: n6.m_2) {
        // The cast throws ClassCastException unless state is a CommentData.Comment. The three
        // actions and the swipe commit are passed through unchanged.
        CommentItem(comment = state as CommentData.Comment, size = 76, onFirstAction = onFirstAction, onSecondAction = onSecondAction, onThirdAction = onThirdAction, onSwipeCommit = onSwipeCommit)
    }
}
