/*
 * A suspending fling that starts from an offset and velocity, reports deltas to a
 * FlingDeltaConsumer, and returns the value with its animation state.
 */
package app.gesture.snap

import androidx.compose.animation.core.AnimationVector
import androidx.compose.foundation.gestures.ScrollScope

internal interface SnapFlingStrategy<T, V : AnimationVector> {
    suspend fun fling(
        scrollScope: ScrollScope,
        initialOffset: Float,
        velocity: Float,
        consume: FlingDeltaConsumer
    ): SnapAnimationResult<T, V>
}
