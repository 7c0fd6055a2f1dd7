/*
 * Layout modifier that enforces a minimum size: it measures the child with the incoming
 * constraints, grows the reported size to at least the given DpSize, and centers the child in any
 * extra space.
 */
package app.ui.layout

import androidx.compose.ui.layout.LayoutModifier
import androidx.compose.ui.layout.MeasureResult
import androidx.compose.ui.layout.MeasureScope
import androidx.compose.ui.layout.Measurable
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.DpSize
import kotlin.math.max
import kotlin.math.roundToInt

private class SizeModifier(val size : DpSize) : LayoutModifier {

    override fun MeasureScope.measure(measurable: Measurable, constraints: Constraints): MeasureResult {
        val placeable = measurable.measure(constraints)
        // Each axis takes the larger of the child's size and the requested size converted to
        // pixels.
        val width = max(placeable.width, size.width.roundToPx())
        val height = max(placeable.height, size.height.roundToPx())
        return layout(
            width = width,
            height = height,
            placementBlock = {
                placeable.place(
                    x = ((width - placeable.width) / 2f).roundToInt(),
                    y = ((height - placeable.height) / 2f).roundToInt(),
                )
            }
        )
    }

    /**
     * Equality depends only on size, matching hashCode.
     */
    override fun equals(other: Any?): Boolean {
        val otherModifier = other as? SizeModifier ?: return false
        return size == otherModifier.size
    }

    override fun hashCode(): Int = size.hashCode()
}
