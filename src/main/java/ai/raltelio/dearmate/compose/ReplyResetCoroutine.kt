/*
 * Animates the swipeable index state back to value 0 and suspends until the animation ends.
 */
package ai.raltelio.dearmate.compose

import androidx.compose.material.SwipeableState as a3_2

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
private suspend fun ReplyResetCoroutine(indexState: a3_2<Int>) {
    indexState.animateTo(0)
}
