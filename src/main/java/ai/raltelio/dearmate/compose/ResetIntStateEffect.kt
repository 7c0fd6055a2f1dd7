/*
 * Animates counterState to the target value 0, suspending until that call returns.
 */
package ai.raltelio.dearmate.compose

import androidx.compose.material.SwipeableState as a3_2

@OptIn(androidx.compose.material.ExperimentalMaterialApi::class)
suspend fun ResetIntStateEffect(counterState: a3_2<Int>) {
    counterState.animateTo(0)
}
