package app.gesture.snap

import androidx.compose.animation.core.AnimationSpec
import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.gestures.ScrollScope
import androidx.compose.ui.unit.Density
import kotlin.math.abs
import kotlin.math.sign

/**
 * Fling strategy for low velocities: animates towards the absolute offset plus the approach
 * lower bound, in the direction of the velocity.
 */
internal class LowVelocityFlingStrategy(
    private val lowVelocityAnimationSpec: AnimationSpec<Float>,
    private val layoutInfoProvider: SnapLayoutInfoProvider,
    private val density: Density
) : SnapFlingStrategy<Float, AnimationVector1D> {
    override suspend fun fling(
        scrollScope: ScrollScope,
        initialOffset: Float,
        velocity: Float,
        consume: FlingDeltaConsumer
    ): SnapAnimationResult<Float, AnimationVector1D> {
        val initialSnapAnimationState: AnimationState<Float, AnimationVector1D> =
            ad.a_2.o(velocity, 28)

        // the target goes past the current offset by the approach lower bound
        val lowerBound: Float =
            abs(initialOffset) + layoutInfoProvider.getApproachLowerBound(density)
        // Direction comes only from the velocity, never from the offset's sign, and a zero
        // velocity gives target 0. Example: offset -30, bound 50, velocity 200 gives target 80.
        val targetOffset = lowerBound * sign(velocity)

        // This uses the same initial state as the decay strategy, but animates to a fixed target
        // with the low-velocity spec.
        return FlingHelpers.runLowVelocity(
            scrollScope = scrollScope,
            initialAnimationState = initialSnapAnimationState,
            targetOffset = targetOffset,
            initialOffset = initialOffset,
            lowVelocityAnimationSpec = lowVelocityAnimationSpec,
            consume = consume
        )
    }
}
