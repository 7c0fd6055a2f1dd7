/*
 * Click action that starts animating the swipe page state back to index 0 in the given scope. When
 * the result is a Comment.Parent, it also hands it to onResult.
 */
package ai.raltelio.dearmate.compose

import comment.Comment
import androidx.compose.material.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
class LaunchAndNotifyResult(
    private val result: Comment,
    private val pageIndexState: SwipeableState<Int>,
    private val onResult: (Comment.Parent) -> Unit,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        // launch returns at once, so onResult runs before the animation ends, and other Comment
        // kinds only reset the page.
        scope.launch {
            pageIndexState.animateTo(0)
        }
        (result as? Comment.Parent)?.let {
            onResult.invoke(it)
        }
    }
}
