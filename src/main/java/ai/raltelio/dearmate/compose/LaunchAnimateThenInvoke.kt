/*
 * Zero-argument callback that launches a coroutine in the given scope to run ResetCounterEffect on
 * the swipeable state, then passes the stored comment to onComplete.
 */
package ai.raltelio.dearmate.compose

import comment.Comment
import androidx.compose.material.SwipeableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import comment.ui.CommentItem

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
internal class LaunchAnimateThenInvoke(
    private val source: Comment,
    private val animatable: SwipeableState<Int>,
    private val onComplete: (CommentItem.CommentData) -> Unit,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        scope.launch { ResetCounterEffect(animatable) }
        // launch returns immediately, so this call does not wait for the launched coroutine to run
        // or finish.
        onComplete(source)
    }
}
