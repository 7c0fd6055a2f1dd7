package ai.raltelio.dearmate.compose

import androidx.compose.foundation.layout.BoxWithConstraintsScope
import androidx.compose.runtime.MutableState

/**
 * Sets the banner height from the available width.
 *
 * @param scope the constraints scope that provides the available width.
 * @param heightState the state to hold the height of the banner.
 */
internal fun BannerHeightEffect(
    scope: BoxWithConstraintsScope,
    heightState: MutableState<Int>,
) {
    // The banner height is 23% of the width.
    val height = scope.maxWidth.value.toInt() * 0.23f
    // Width is cut to whole dp before scaling. 360.9 dp gives 360 × 0.23 = 82.8, stored as 82.
    heightState.value = height.toInt()
}
