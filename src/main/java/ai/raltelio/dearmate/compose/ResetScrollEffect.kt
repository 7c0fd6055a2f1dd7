/*
 * Wraps a swipeable-state reset as a suspend function that can be run from a coroutine effect.
 */
package ai.raltelio.dearmate.compose

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState
import kotlinx.coroutines.CoroutineScope

@OptIn(ExperimentalMaterialApi::class)
class ResetScrollEffect(
    val scrollState: SwipeableState<Int>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The scope argument is ignored. This only animates the state back to anchor 0.
        scrollState.animateTo(0)
    }
}
