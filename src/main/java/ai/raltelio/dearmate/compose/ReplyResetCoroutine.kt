package ai.raltelio.dearmate.compose

import app.ui.layout.a3_2

/**
 * Suspends so it can run as an effect body. The only value it passes is 0.
 */
private suspend fun ReplyResetCoroutine(indexState: a3_2<Int>) {
    indexState.b(0)
}
