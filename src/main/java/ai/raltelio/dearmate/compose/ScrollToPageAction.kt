package ai.raltelio.dearmate.compose

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import comment.ui.CommentData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(ExperimentalMaterialApi::class)
private class ScrollToPageAction(
    private val scope: CoroutineScope,
    private val onSelected: (CommentData.Entry) -> Unit,
    private val selection: CommentData,
    private val pagerState: SwipeableState<Int>,
): () -> Unit {
    /**
     * Launches the scroll to page 0 without awaiting it, so onSelected runs before the animation
     * ends. It receives the whole CommentData.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        scope.launch { pagerState.animateTo(0) }
        (onSelected as (CommentData) -> Unit)(selection)
    }
}
