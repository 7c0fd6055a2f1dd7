/*
 * Click handler for a comment row. It animates the row's swipe back to 0 in a coroutine, and
 * forwards the item to the callback only when it is a parent comment.
 */
package ai.raltelio.dearmate.compose

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import comment.ui.CommentItem

@OptIn(ExperimentalMaterialApi::class)
class DispatchItemClickAction(
    private val item: CommentItem,
    private val indexState: SwipeableState<Int>,
    private val onItemClick: (CommentItem.ParentComment) -> Unit,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        scope.launch { resetSwipeIndexCoroutine(indexState) }
        if (item is CommentItem.ParentComment) {
            onItemClick(item)
        }
    }
}
