/*
 * Pairs a result value with the animation state it ended in, so both are returned together.
 */
package app.gesture.snap

import androidx.compose.animation.core.AnimationState
import androidx.compose.animation.core.AnimationVector

internal class SnapAnimationResult<T, V : AnimationVector>(
    val value: T,
    val currentAnimationState: AnimationState<T, V>
)
