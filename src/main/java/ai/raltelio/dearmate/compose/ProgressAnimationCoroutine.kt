package ai.raltelio.dearmate.compose

import androidx.compose.runtime.MutableState
import androidx.compose.ui.unit.dp

// Sets the progress to 61% of the measured size minus 40dp
internal suspend fun ProgressAnimationCoroutine(containerSize: androidx.compose.foundation.layout.BoxWithConstraintsScope, progress: MutableState<Int>) {
    // Each value is truncated before subtracting, e.g. 340 gives (340 - 40) * 0.61 = 183.
    progress.value = ((containerSize.maxWidth.value.toInt() - 40.dp.value.toInt()) * 0.61f).toInt()
}
