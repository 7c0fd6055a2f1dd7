/*
 * Animates the given swipeable state to the 0 anchor and suspends until the animation ends.
 */
package app.chat

import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SwipeableState

@OptIn(ExperimentalMaterialApi::class)
class ResetTabCountDAction(
    private val count: SwipeableState<Int>,
) {
    suspend operator fun invoke() {
        count.animateTo(0)
    }
}
