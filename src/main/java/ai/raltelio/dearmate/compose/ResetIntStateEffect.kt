package ai.raltelio.dearmate.compose

import app.ui.layout.a3_2

/**
 * Sets counterState back to 0 each time it runs. The previous value is never read.
 */
suspend fun ResetIntStateEffect(counterState: a3_2<Int>) {
    counterState.b(0)
}
