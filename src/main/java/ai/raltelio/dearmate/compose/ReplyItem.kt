/*
 * Wraps CommentItem in a swipe container whose hidden buttons depend on who wrote the comment and
 * whether it is hidden. Rows share swipe state with the caller through currentSwipeState (the row
 * open now) and swipeStates (every row swiped so far), and each row updates both from its onSwipe
 * callback. The caller's scope runs every animation and the reply scroll.
 */
package ai.raltelio.dearmate.compose

import ai.raltelio.dearmate.R
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.material.rememberSwipeableState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import comment.Comment
import comment.ui.CommentItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * One row of the reply thread: the comment row over swipe-revealed buttons. The writer's own
 * comment reveals edit and delete, anyone else's reveals report; a hidden comment reveals nothing.
 * Child comments are indented. Opening a row closes the one opened before it, and every row's
 * state is added to swipeStates so a tap on the background can close them all. A button press
 * closes the row before it is reported. Replying to a comment scrolls its row to scrollOffset px
 * below the top of the list (launched, not awaited) before the reply is reported.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun ReplyItem(
    reply: Comment,
    index: Int,
    currentSwipeState: MutableState<SwipeableState<Int>?>,
    swipeStates: SnapshotStateList<SwipeableState<Int>>,
    scope: CoroutineScope,
    onEditClick: (CommentItem.CommentData) -> Unit,
    onDeleteClick: (CommentItem.CommentData) -> Unit,
    onReportClick: (CommentItem.CommentData) -> Unit,
    onLikeClick: (CommentItem.CommentData) -> Unit,
    onDislikeClick: (CommentItem.CommentData) -> Unit,
    onProfileClick: (Int, Long, Boolean) -> Unit,
    onReplyClick: (CommentItem.CommentData) -> Unit,
    lazyListState: LazyListState,
    scrollOffset: Int,
) {
    // Anchor 0 is closed and 1 is open: onSwipe treats 1 as opened, and close() animates back to
    // 0.
    val swipeState = rememberSwipeableState(0)
    // For a hidden comment both flags are false, so no button is on, whoever wrote it. Otherwise
    // exactly one of mine and others is true.
    val mine = reply.isMine && !reply.isHidden
    val others = !reply.isMine && !reply.isHidden
    // Edit and delete go together for the writer, and report goes to everyone else. For example,
    // isMine true and isHidden false turn the first two buttons on and the third off.
    val hiddenButtonData = HiddenButtonData(
        isFirst = mine,
        isSecond = mine,
        isThird = others,
        firstBgColorResId = R.color.keycolor03,
        secondBgColorResId = R.color.bg_trash_button,
        thirdBgColorResId = R.color.system_grey_02,
        firstIconResData = Triple(true, R.drawable.component_icon_edit_24, R.drawable.component_icon_edit_24),
        secondIconResData = Triple(true, R.drawable.component_icon_delete_24, R.drawable.component_icon_delete_24),
        thirdIconRes = R.drawable.component_icon_report_24,
    )
    // Launched rather than awaited, so the button's callback runs at once while the row is still
    // animating shut.
    val close: () -> Unit = { scope.launch { swipeState.animateTo(0) } }

    // The padding wraps the whole swipe container, so a child's hidden buttons are indented along
    // with its row.
    Box(modifier = Modifier.padding(start = if (reply is Comment.Child) 40.dp else 0.dp)) {
        // buttonSize 76 matches CommentItem's minHeight of 76, and swiping is disabled for hidden
        // comments. Each state joins swipeStates only once, however often the row is swiped.
        SwipeToRevealButtonsScreen(
            state = swipeState,
            index = index,
            buttonSize = 76,
            hiddenButtonData = hiddenButtonData,
            isEnabled = !reply.isHidden,
            onClickFirstBtn = { close(); onEditClick(reply) },
            onClickSecondBtn = { close(); onDeleteClick(reply) },
            onClickThirdBtn = { close(); onReportClick(reply) },
            onSwipe = { _, state ->
                if (state !in swipeStates) swipeStates.add(state)
                if (state.currentValue == 1) {
                    // Reached only when this row has settled open.
                    val previous = currentSwipeState.value
                    // The identity check keeps a second swipe of the row already open from closing
                    // itself. For example, with row 2 open, opening row 5 animates row 2 to 0 and
                    // makes row 5 current.
                    if (previous != null && previous !== state) scope.launch { previous.animateTo(0) }
                    currentSwipeState.value = state
                }
            }
        ) {
            // Scrolls only for a positive comment id. The scroll is launched in the caller's
            // scope, and onReplyClick runs without waiting for it.
            val replyToRow: (CommentItem.CommentData) -> Unit = {
                if (it.id > 0) scope.launch { ScrollToItemCoroutine(lazyListState, index, scrollOffset)(this) }
                onReplyClick(it)
            }
            // Replies go through replyToRow; likes, dislikes and profile taps go straight to the
            // caller.
            CommentItem(item = reply, minHeight = 76, onReplyClick = replyToRow, onLikeClick = onLikeClick,
                onDislikeClick = onDislikeClick, onProfileClick = onProfileClick)
        }
    }
}
