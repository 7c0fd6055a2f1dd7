/*
 * Launches one coroutine per animatable in the given scope, and each coroutine snaps its value to
 * 0 without animating; invoke returns before any snap runs.
 */
package ai.raltelio.dearmate.compose

import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Snaps each [Animatable] back to 0.
 */
class ResetAnimatablesAction(
    private val animatables: MutableList<Animatable<Int, AnimationVector1D>>,
    private val scope: CoroutineScope
) {
    operator fun invoke() {
        animatables.forEach { animatable ->
            scope.launch {
                animatable.snapTo(0)
            }
        }
    }
}
