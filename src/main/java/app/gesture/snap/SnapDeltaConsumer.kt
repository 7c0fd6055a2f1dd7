/*
 * Shrinks a shared float ref by each consumed delta and passes the remaining value to
 * updateOffset.
 */
package app.gesture.snap

import kotlin.jvm.internal.Ref

internal class SnapDeltaConsumer(
    private val initialOffset: Ref.FloatRef,
    private val updateOffset: (Float) -> Unit
) : (Float) -> Unit {
    override fun invoke(consumerDelta: Float) {
        initialOffset.element -= consumerDelta

        updateOffset(initialOffset.element)
    }
}
