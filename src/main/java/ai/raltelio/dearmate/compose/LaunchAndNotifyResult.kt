package ai.raltelio.dearmate.compose

import comment.Comment
import reply.ReplyComment

class LaunchAndNotifyResult(
    private val result: Comment,
    private val pageIndexState: x6.a3_2<Int>,
    private val onResult: (ReplyComment.Parent) -> Unit,
    private val scope: cs.f0_2
) : () -> Unit {
    override fun invoke() {
        // The index reset always happens. onResult is called only for ParentComment results, and
        // other comment types are ignored.
        cs.f_2.e(scope) {
            x6.a3_2.b(pageIndexState, 0)
        }
        (result as? Comment.ParentComment)?.let {
            onResult.invoke(it)
        }
    }
}
