/*
 * Suspending callable that animates a swipeable state to anchor value 0 and returns once that
 * animation ends.
 */
package ai.raltelio.dearmate.compose

import kotlinx.coroutines.CoroutineScope
import androidx.compose.material.SwipeableState as ScrollIndexState

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
public class ResetIndexCoroutine(
    private val indexState: ScrollIndexState<Int>,
) {
    public suspend operator fun invoke(scope: CoroutineScope) {
        indexState.animateTo(0)
    }
}
