/*
 * Jumps a swipeable state straight to its anchor 0, suspending until the snap completes.
 */
package ai.raltelio.dearmate.compose

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState

@OptIn(ExperimentalMaterialApi::class)
suspend fun ResetCounterEffect(counter: SwipeableState<Int>) {
    counter.snapTo(0)
}
