/*
 * Runs a fling by delegating to FlingHelpers.runDecay with the given scroll scope, offset and
 * consumer, plus the decay spec fixed at construction. It returns that call's value and animation
 * state unchanged.
 */
package app.gesture.snap

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.animation.core.DecayAnimationSpec
import androidx.compose.foundation.gestures.ScrollScope

internal class DecayFlingStrategy(
    private val decayAnimationSpec: DecayAnimationSpec<Float>
) : SnapFlingStrategy<Float, AnimationVector1D> {
    override suspend fun fling(
        scrollScope: ScrollScope,
        initialOffset: Float,
        velocity: Float,
        consume: FlingDeltaConsumer
    ): SnapAnimationResult<Float, AnimationVector1D> {
        // initial animation state built from the fling velocity
        val initialSnapAnimationState: AnimationState<Float, AnimationVector1D> =
            ad.a_2.o(velocity, 28)

        // The caller's consumer is forwarded as is, and this class keeps no state of its own
        // between flings.
        return FlingHelpers.runDecay(
            scrollScope = scrollScope,
            initialOffset = initialOffset,
            animationState = initialSnapAnimationState,
            decayAnimationSpec = decayAnimationSpec,
            consume = consume
        )
    }
}
