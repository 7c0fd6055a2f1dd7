/*
 * Wraps the more-button content lambda once, as a shared composable lambda instance.
 */
package ai.raltelio.dearmate.compose

import androidx.compose.runtime.internal.ComposableLambda
import androidx.compose.runtime.internal.composableLambdaInstance

// "더보기" 버튼 내용 - 실제 Lambda는 MoreButtonLambda에.
object MoreButtonHolder {
    /**
     * Untracked, so invoking it records no recompose scope of its own.
     */
    val moreButtonContent: ComposableLambda = composableLambdaInstance(
        key = -1866085301,
        tracked = false,
        block = MoreButtonLambda.instance
    )
}
