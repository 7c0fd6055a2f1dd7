/*
 * Suspending function object that animates the given swipeable state to the anchor keyed by 0,
 * suspending the caller until that animation ends.
 */
package ai.raltelio.dearmate.compose

import androidx.compose.material.SwipeableState
import kotlinx.coroutines.CoroutineScope

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
internal class AnimateToZeroSuspend(
    private val animatable: SwipeableState<Int>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        animatable.animateTo(0)
    }
}
