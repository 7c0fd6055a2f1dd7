package ai.raltelio.dearmate.compose

import kotlinx.coroutines.CoroutineScope
import layout.ScrollIndexState

public class ResetIndexCoroutine(
    private val indexState: ScrollIndexState<Int>,
) {
    /**
     * Suspends until scrollTo finishes; the target is always index 0.
     */
    public suspend operator fun invoke(scope: CoroutineScope) {
        indexState.scrollTo(0)
    }
}
