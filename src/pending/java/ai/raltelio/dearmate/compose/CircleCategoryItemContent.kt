/*
 * Renders one row of a comment list inside a lazy list, with a header above the first row. Each
 * comment sits in a swipeable row whose swipe is collapsed whenever it is open on a row that is
 * not the selected one. The per-row actions each receive the comment, the row's swipe state, their
 * matching callback and the shared scope. The row body gets the list state, item count and start
 * index along with its callbacks.
 */
package ai.raltelio.dearmate.compose

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import androidx.compose.material.rememberSwipeableState
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.CoroutineScope
import comment.ui.CommentItem
import enums.CommentType
import comment.Comment

@OptIn(ExperimentalMaterialApi::class)
class CircleCategoryItemContent(private val items: State<List<Comment>>, private val selectedIndex: MutableState<Int?>, private val pageIndices: SnapshotStateList<SwipeableState<Int>>, private val scope: CoroutineScope, private val onSelect: (CommentItem.CommentData) -> Unit, private val onFocus: (CommentItem.CommentData) -> Unit, private val onExpand: (CommentItem.CommentData) -> Unit, private val onRefresh: (CommentItem.CommentData) -> Unit, private val onDismiss: (CommentItem.CommentData) -> Unit, private val onScrollSettled: (Int, Long, Boolean) -> Unit, private val itemCount: Int, private val onDetail: (CommentItem.CommentData) -> Unit, private val lazyListState: LazyListState, private val startIndex: Int) : Function4<LazyItemScope, Int, Composer, Int, Unit> {
    override fun invoke(
        itemScope: LazyItemScope,
        index: Int,
        composer: Composer,
        changed: Int
    ) {
        // The header is emitted only above the row at index 0, in the same item slot as that row.
        if (index == 0) {
            CommentListHeader()
        }
        // The index must be within items.value; an index past its size throws.
        val comment = items.value[index]
        // Each row remembers its own swipe state, starting at anchor 0.
        val swipeState = rememberSwipeableState(0)
        val selected = selectedIndex.value
        // A swiped row that is not the selected one gets collapsed
        val shouldCollapse = (selected == null || selected != index) && swipeState.currentValue != 0
        // Keyed on shouldCollapse, so the effect restarts only when the flag flips, and the
        // collapse runs only on the true side.
        LaunchedEffect(shouldCollapse) { if (shouldCollapse) collapseSwipeCoroutine(swipeState) }
        // Parent comments are indented 20dp and all other comment types 60dp.
        Box(modifier = Modifier.padding(start = if (comment.type == CommentType.Parent) 20.dp else 60.dp)) {
            if (!comment.isMine && !comment.isDeleted) {
                comment.isActive
            }
            // Own and other actions are mutually exclusive; both are off for deleted or inactive
            // comments.
            val showOwnActions = comment.isMine && !comment.isDeleted && comment.isActive
            val showOtherActions = !comment.isMine && !comment.isDeleted && comment.isActive
            SwipeableCommentRow(
                swipeState,
                index,
                76,
                actionFlags = CommentActionFlags(showOwnActions, showOtherActions),
                enabled = !comment.isDeleted,
                onSelect = SelectCommentAction(comment, swipeState, onSelect, scope),
                onFocus = FocusCommentAction(comment, swipeState, onFocus, scope),
                onExpand = ExpandCommentAction(comment, swipeState, onExpand, scope),
                onSwipe = remember(pageIndices, selectedIndex) { SwipeChangeHandler(pageIndices, selectedIndex) },
                content = CommentItemContent(comment, onRefresh, onDismiss, onScrollSettled, itemCount, onDetail, scope, items, lazyListState, startIndex)
            )
        }
    }
}
