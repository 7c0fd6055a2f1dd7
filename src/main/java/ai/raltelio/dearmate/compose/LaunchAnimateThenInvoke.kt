package ai.raltelio.dearmate.compose

import comment.Comment
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import comment.ui.CommentItem

internal class LaunchAnimateThenInvoke(
    private val source: Comment,
    private val animatable: x6.a3_2<Int>,
    private val onComplete: (CommentItem.CommentData) -> Unit,
    private val scope: CoroutineScope
) : () -> Unit {
    override fun invoke() {
        // The launched coroutine is not awaited; onComplete runs straight after it starts.
        scope.launch(block = ResetCounterEffect(animatable))
        onComplete(source)
    }
}
