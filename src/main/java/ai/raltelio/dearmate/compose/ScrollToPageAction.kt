package ai.raltelio.dearmate.compose

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import comment.ui.CommentItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
internal class ScrollToPageAction(
    private val selection: CommentItem,
    private val pagerState: SwipeableState<Int>,
    private val onSelected: (CommentItem.CommentData) -> Unit,
    private val scope: CoroutineScope,
): () -> Unit {
    /**
     * Launches the scroll to page 0 without awaiting it, so onSelected runs before the animation
     * ends. It receives the entry as its CommentData.
     */
    override fun invoke() {
        scope.launch { pagerState.animateTo(0) }
        onSelected(selection as CommentItem.CommentData)
    }
}
