/*
 * Subtracts each consumed delta from a shared float ref, then passes the result to
 * updateTargetLongOffset; for example, 100 minus 30 passes 70.
 */
package app.gesture.snap

import kotlin.jvm.internal.Ref

internal class LongSnapDeltaConsumer(
    private val initialOffset: Ref.FloatRef,
    private val updateTargetLongOffset: (Float) -> Unit
) : (Float) -> Unit {
    override fun invoke(consumerDelta: Float) {
        initialOffset.element -= consumerDelta

        updateTargetLongOffset(initialOffset.element)
    }
}
