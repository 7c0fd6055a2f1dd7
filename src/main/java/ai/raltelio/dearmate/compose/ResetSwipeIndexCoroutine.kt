/*
 * Suspends while animating a swipeable state back to its anchor value 0.
 */
package ai.raltelio.dearmate.compose

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState

@OptIn(ExperimentalMaterialApi::class)
suspend fun resetSwipeIndexCoroutine(indexState: SwipeableState<Int>) {
    indexState.animateTo(0)
}
