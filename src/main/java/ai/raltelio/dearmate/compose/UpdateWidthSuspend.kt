/*
 * Suspending block that sets widthState from the box's maximum width in dp, truncating the result
 * to an integer. For example, a maxWidth of 400 gives (400 - 40) * 0.42 = 151.2, which is stored
 * as 151.
 */
package ai.raltelio.dearmate.compose

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope

internal class UpdateWidthSuspend(
    private val metrics: androidx.compose.foundation.layout.BoxWithConstraintsScope,
    private val widthState: MutableState<Int>
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // 42% of the width left after taking off 40
        widthState.value = ((metrics.maxWidth.value.toInt() - 40) * 0.42f).toInt()
    }
}
