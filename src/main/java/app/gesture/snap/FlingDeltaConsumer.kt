/*
 * Subtracts each consumed delta from a shared float ref and passes the remaining value to
 * updateVelocity.
 */
package app.gesture.snap

import kotlin.jvm.internal.Ref

internal class FlingDeltaConsumer(
    private val initialOffset: Ref.FloatRef,
    private val updateVelocity: (Float) -> Unit
) : (Float) -> Unit {
    override fun invoke(consumerDelta: Float) {
        initialOffset.element -= consumerDelta

        updateVelocity(initialOffset.element)
    }
}
