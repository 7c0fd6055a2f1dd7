/*
 * Select handler for a comment row. It resets the row's swipe to 0 in a coroutine, then passes the
 * item to the callback as comment data.
 */
package ai.raltelio.dearmate.compose

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import comment.ui.CommentItem

@OptIn(ExperimentalMaterialApi::class)
class ItemSelectAction(private val item: CommentItem, private val indexState: SwipeableState<Int>, private val onItemSelect: (CommentItem.CommentData) -> Unit, private val scope: CoroutineScope) : () -> Unit {
    override fun invoke() {
        scope.launch { resetSwipeIndexCoroutine(indexState) }
        // This cast throws ClassCastException for any other CommentItem subtype.
        onItemSelect(item as CommentItem.CommentData)
    }
}
